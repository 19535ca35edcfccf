/*
 * Sends the feedback payload on IO, returning data or throwing AppException.
 */
package app.api

suspend fun submitFeedbackPayload(payload: SubmitBody) = withIo {
    ApiClient.getService().submitFeedback(payload).let {
        if (it.code == ApiResponse.SUCCESS) it.data else throw AppException(it.message)
    }
}
