/*
 * Walks the life of a model board through the UI against the local server: the board list shows
 * the seeded boards, collecting a model opens the add-to-board sheet, and a board created there is
 * stored for u1. Tapping the new board stores the model in it, the detail screen shows the board's
 * name and its one model, and the delete action followed by the confirm dialog removes the board
 * on the server and finishes the detail screen. Board state is read directly from the server
 * through ModelTestSupport.boards(). ActivityHelper.currentActivity is set to whichever screen the
 * next dialog belongs to.
 */
package com.valrinor.hsmodel

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.allemex.businessimpl.widget.HSConfirmDialog
import com.allemex.businessimpl.widget.HSSelectionDialog
import com.talvario.base.utils.ActivityHelper
import com.valrinor.hsmodel.ModelTestSupport.idle
import com.valrinor.hsmodel.model.ModelInfo
import com.valrinor.hsmodel.view.AddToBoardDialog
import com.valrinor.hsmodel.view.CreateBoardDialog
import com.valrinor.hsmodel.view.MyModelBoardListFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Boards: collecting a model opens "add to board", a board created there gets the model, the board detail shows it, and deleting the board removes it. */
@RunWith(RobolectricTestRunner::class)
class ModelBoardTest {
    /**
     * Measures and lays the list out at exactly 1080 by 1920 so it binds its rows, then returns
     * the item view for every adapter position; the !! fails if a position was not laid out within
     * that height.
     */
    private fun rows(list: RecyclerView): List<android.view.View> {
        val spec = { px: Int -> android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY) }
        list.measure(spec(1080), spec(1920)); list.layout(0, 0, 1080, 1920) // the bottom sheet's window is not laid out in the sandbox
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun createABoardAddAModelSeeItInTheDetailAndDeleteIt() {
        ModelTestSupport.start()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Points ActivityHelper at the host, the screen on which the collect flow opens its
        // dialog.
        ActivityHelper.currentActivity = host
        val myBoards = MyModelBoardListFragment.newInstance("u1")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, myBoards).commitNow()
        idle()
        // The two boards the server holds for u1 before the test changes anything.
        assertEquals(listOf("My favourites", "Kitchen ideas"), myBoards.pagingAdapter.snapshot().items.map { it.data.name })

        // collectModel is run in a coroutine on the main scope, so its work only proceeds during
        // the idle that follows.
        MainScope().launch { ModelManager.collectModel(ModelInfo("mo6", name = "Paper lamp"), null, "market") }
        idle()
        val add = host.supportFragmentManager.findFragmentByTag("ADD_TO_BOARD_DIALOG") as AddToBoardDialog
        val boardList = add.requireView().findViewById<RecyclerView>(R.id.boardList)!!
        rows(boardList)[0].performClick() // "Create board"
        idle()
        // The create dialog is found in the add dialog's parent fragment manager, where it was
        // shown.
        val create = add.parentFragmentManager.findFragmentByTag("CREATE_BOARD_DIALOG") as CreateBoardDialog
        create.binding.etName.setText("Reading corner")
        create.binding.tvSave.performClick()
        idle()
        val stored = ModelTestSupport.boards().first { it.getString("name") == "Reading corner" }
        assertEquals("u1", stored.getString("userId"))

        // Rows are laid out again because the list now contains the new board.
        rows(boardList).first { it.findViewById<TextView>(R.id.tvName)!!.text == "Reading corner" }.performClick()
        idle()
        // The board's stored models array holds exactly the collected model's id.
        assertEquals("[\"mo6\"]", ModelTestSupport.boards().first { it.getString("name") == "Reading corner" }.getJSONArray("models").toString())

        // The board list loaded before the new board existed, so it is refreshed before the new
        // board is looked up in it.
        myBoards.pagingAdapter.refresh()
        idle()
        myBoards.pagingAdapter.snapshot().items.first { it.data.name == "Reading corner" }.onClick()
        // The detail intent comes from the host's queue, because the board item was clicked in a
        // fragment hosted there.
        val detail = Robolectric.buildActivity(ModelBoardDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        assertEquals("Reading corner", detail.binding.tvSubTitle.text.toString())
        val models = (detail.supportFragmentManager.findFragmentById(R.id.container) as DetailModelListFragment).pagingAdapter.snapshot().items
        assertEquals(listOf("mo6"), models.map { it.data.id })

        // The action and confirm dialogs are shown on the detail screen, so ActivityHelper must
        // point at it first.
        ActivityHelper.currentActivity = detail
        detail.binding.imageMore.performClick()
        idle()
        val actions = ShadowDialog.getLatestDialog() as HSSelectionDialog
        // Row index 2 picks the third action in the list.
        rows(actions.binding.rvSelectionDialogList)[2].findViewById<android.view.View>(com.allemex.businessimpl.R.id.tvSelectionDialogItem)!!.performClick() // manage, edit, delete
        idle()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.toString(), confirm is HSConfirmDialog)
        confirm.findViewById<android.view.View>(com.allemex.businessimpl.R.id.btnConfirmDialogConfirm)!!.performClick()
        idle()
        assertTrue(ModelTestSupport.boards().none { it.getString("name") == "Reading corner" })
        assertTrue(detail.isFinishing)
    }
}
