/*
 * Backs a word list screen: on creation it loads every word on an IO thread into words, while
 * wordDetail is filled from outside with the entry for a selected word.
 */
package practice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.entity.VocabularioEntity
import com.talroza.mejoratuvocabulario.model.VocabularioDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListadoViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Public so that WordClickCoroutine can query the DAO through this view model.
     */
    val database: VocabularioDatabase = VocabularioDatabase.getInstance(application)

    @JvmField val words = MutableLiveData<List<String>>()
    @JvmField val wordDetail = MutableLiveData<VocabularioEntity>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            words.postValue(database.vocabularioDao().getAllWords())
        }
    }
}
