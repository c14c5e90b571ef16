package app.ui.fragments

import androidx.fragment.app.Fragment
import app.R

/**
 * A simple [Fragment] subclass.
 */
class LayoutFragmentB : Fragment(R.layout.fragment_layout_b)
