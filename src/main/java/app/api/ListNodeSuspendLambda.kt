package app.api

suspend fun fetchNodeList() = withIo {
    // The node list request runs on Dispatchers.IO, off the caller's thread.
    val res = ApiClient.getService().getNodeList()
    throw AppException(res.message)
}
