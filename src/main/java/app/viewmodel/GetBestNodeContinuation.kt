package app.viewmodel

import app.api.fetchBestNode

class GetBestNodeContinuation(
    val viewModel: FBViewModel
) : suspend () -> Unit {
    override suspend fun invoke(){
        // Requests the best node and publishes the result to serverInfo.
        viewModel.serverInfo.setValue(fetchBestNode())
    }
}
