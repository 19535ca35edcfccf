/*
 * A suspend block that fetches the app config for config and stores the result in
 * viewModel.appConfigLive.
 */
package app.viewmodel

import app.api.AppConfigBody
import app.api.fetchAppConfig

class GetAppConfigContinuation(
    val viewModel: FBViewModel,
    val config: AppConfigBody
) : suspend () -> Unit {
    override suspend fun invoke(){
        viewModel.appConfigLive.setValue(fetchAppConfig(config))
    }
}
