package app.viewmodel

import app.api.fetchNode

class GetNodeContinuation(
    val viewModel: FBViewModel,
    val nodeId: Int
) : suspend () -> Unit {
    override suspend fun invoke(){
        // Requests the node with nodeId and publishes the result to serverUpdate.
        viewModel.serverUpdate.setValue(fetchNode(nodeId))
    }
}
