package app.viewmodel

import app.api.fetchNodeList

class GetListNodeContinuation(
    val viewModel: FBViewModel
) : suspend () -> Unit {
    override suspend fun invoke(){
        // Requests the node list and publishes the result to listNodes.
        viewModel.listNodes.setValue(fetchNodeList())
    }
}
