/*
 * Stateless callback that dismisses the given prompt dialog on its second button.
 */
package app.inject.room.fragment

import torvoza.mi.tplayer.ui.dialog.PromptDialog

object DismissPromptListener : PromptDialog.ButtonCallback {
    override fun onClick2(dlg: PromptDialog) {
        dlg.dismiss()
    }
}
