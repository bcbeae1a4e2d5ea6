package com.meldevio.app.base;

/**
 * The app's name for the shared fragment host; openFragment(Context, Fragment) starts
 * {@link com.dralabex.baselibrary.base.FragmentHostActivity}.
 */
public class FragmentHostActivity extends com.dralabex.baselibrary.base.FragmentHostActivity {
}
