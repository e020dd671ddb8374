package com.ralrarix.motorfans.modules.zone.detail.sign

import com.ralrarix.motorfans.common.ui.dialog.CommonDialog

/** The cancel button of the join-first dialog: closes it. */
class ShowJoinThenPublishDialogCancelListener : CommonDialog.CancelDialogListener()
