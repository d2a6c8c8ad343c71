// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), written for this app: only what it calls.
package me.yokeyword.fragmentation;

/**
 * 可由 SupportActivity.loadRootFragment 装入的 Fragment
 */
public interface ISupportFragment {
}
