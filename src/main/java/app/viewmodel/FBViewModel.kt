package app.viewmodel

import app.api.BestNode
import app.api.ListNode
import app.api.SubmitBody
import app.api.submitFeedbackPayload
import app.util.LiveEvent

/**
 * The screens' view model: each LiveEvent carries one API answer, and failures go to uiState.
 */
class FBViewModel : BaseViewModel() {
    @JvmField
    val serverInfo = LiveEvent<BestNode>()
    @JvmField
    val serverUpdate = LiveEvent<BestNode>()
    @JvmField
    val listNodes = LiveEvent<MutableList<ListNode>>()
    @JvmField
    val appConfigLive = LiveEvent<Map<String, String>>()
    @JvmField
    val submitSuccess = LiveEvent<Boolean>()

    fun submit(detail: String, email: String) = launch {
        submitFeedbackPayload(SubmitBody(detail, email))
        submitSuccess.setValue(true)
    }
}
