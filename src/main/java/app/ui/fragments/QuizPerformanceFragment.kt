/*
 * Shows one quiz summary: it reads a serialized Quiz from the fragment arguments, animates the
 * layout's container over 600 ms, and fills four labels with wins over games played, total score,
 * win streak and rank.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.animation.AnimationUtils2
import app.databinding.ItemDetailBinding2
import com.tordevik.child.models.pojo.subjectprogress.mPojo.Quiz

class QuizPerformanceFragment : Fragment() {
    private var binding: ItemDetailBinding2? = null
    private fun requireBinding() = checkNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemDetailBinding2.inflate(inflater, container, false)
        // If the argument bundle or the key is missing, this gives null, and the labels keep their
        // inflated text.
        val data = arguments?.getSerializable("Quizdata") as Quiz?
        AnimationUtils2.animateView(requireBinding().container, 600L)
        data?.apply {
            requireBinding().fourthLabel.text = "$no_of_quiz_won/$no_of_quiz_played"
            requireBinding().secondLabel.text = total_score.toString()
            requireBinding().thirdLabel.text = win_streak.toString()
            requireBinding().firstLabel.text = rank.toString()
        }
        return requireBinding().container
    }
}
