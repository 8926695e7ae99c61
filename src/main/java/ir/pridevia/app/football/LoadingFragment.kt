/*
 * A Fragment subclass that adds nothing beyond the platform defaults.
 */
package ir.pridevia.app.football

import androidx.fragment.app.Fragment

class LoadingFragment : Fragment()
