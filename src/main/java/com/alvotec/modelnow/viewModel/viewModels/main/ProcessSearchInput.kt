package com.alvotec.modelnow.viewModel.viewModels.main

private  suspend fun EditProProfileViewModel.processSearchInput(searchText:String?){
        // Null or empty text is dropped; send may suspend until accepted.
        if(!searchText.isNullOrEmpty()){
            searchTextFlow.send(searchText)

    }


}
