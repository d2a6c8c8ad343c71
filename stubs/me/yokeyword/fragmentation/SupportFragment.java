// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), written for this app: only what it calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

/**
 * 应用的页面 Fragment 的基类
 */
public class SupportFragment extends Fragment implements ISupportFragment {
}
