package app.api

suspend fun submitFeedbackPayload(payload: SubmitBody) = withIo {
    // The feedback request runs on Dispatchers.IO; its response goes to let.
    ApiClient.getService().submitFeedback(payload).let {
        throw AppException(it.message)
    }
}
