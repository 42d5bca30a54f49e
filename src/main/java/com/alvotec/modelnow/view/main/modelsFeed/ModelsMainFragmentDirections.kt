/*
 * Builds navigation actions away from the models feed: one to the filter screen with no arguments,
 * and one to model details that puts the model id under "modelId". The constructor is private, so
 * these actions are obtained only through the companion factories.
 */
package com.alvotec.modelnow.view.main.modelsFeed

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvotec.modelnow.R

class ModelsMainFragmentDirections private constructor() {
  private data class ActionModelsMainFragmentToModelDetailsFragment(
    val modelId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_modelsMainFragment_to_modelDetailsFragment

    /**
     * A new Bundle is built on each read; a null id is stored as a present key with a null value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("modelId", this.modelId)
        return result
      }
  }

  companion object {
    fun actionModelsMainFragmentToModelsFeedFilterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_modelsMainFragment_to_modelsFeedFilterFragment)

    fun actionModelsMainFragmentToModelDetailsFragment(modelId: String?): NavDirections =
        ActionModelsMainFragmentToModelDetailsFragment(modelId)
  }
}
