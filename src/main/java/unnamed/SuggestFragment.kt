package unnamed

import androidx.fragment.app.Fragment

/** A page of CommonFragmentActivity. */
class SuggestFragment : Fragment()
