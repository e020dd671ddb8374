package com.ralrarix.motorfans.cars.grade

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The score-commit page (the score editor, whose rows are vovh.ScoreStarVH2,
 * ScoreMediaVH2 and StartTipVH2). The tree holds none of the page's content; this is what its
 * callers use: the Starter, which opens it for a result under REQUEST_CODE (the invoice page
 * closes when it comes back RESULT_OK).
 */
class KtScoreCommitActivity : AppCompatActivity() {

    object Starter {
        const val REQUEST_CODE = 109
        const val EXTRA_ID = "intent_id"
        const val EXTRA_SCORE_ID = "intent_score_id"
        const val EXTRA_TYPE = "intent_type"

        /** id: what is scored (a shop's id); scoreId: the score to edit, "" for a new one; type: the kind of score. */
        fun startForResult(context: Context, id: String, scoreId: String, type: Int) {
            (context as? Activity)?.startActivityForResult(Intent(context, KtScoreCommitActivity::class.java)
                    .putExtra(EXTRA_ID, id)
                    .putExtra(EXTRA_SCORE_ID, scoreId)
                    .putExtra(EXTRA_TYPE, type), REQUEST_CODE)
        }
    }
}
