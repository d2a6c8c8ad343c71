// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), written for this app: only what it calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * 装载根 Fragment 的 Activity
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * 把 toFragment 放进 containerId 容器，替换容器里原有的 Fragment（重建时不会叠出两份）
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, (Fragment) toFragment)
                .commit();
    }
}
