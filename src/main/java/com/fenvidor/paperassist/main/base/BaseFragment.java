package com.fenvidor.paperassist.main.base;

import android.app.Fragment;

/**
 * Base of the four tab fragments that MainHomeActivity switches between.
 */
public class BaseFragment extends Fragment {
}
