/*
 * Runs a vocabulary quiz: cogeNuevaPalabra takes the next id from a shuffled queue on the IO
 * dispatcher and posts that word to currentWord. An observer registered in init reacts to every
 * posted word by launching buildOptions, which mixes it with three random same-type words and
 * posts the four through words, then sets loading to true.
 */
package practice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.entity.EstadisticaEntity
import app.entity.VocabularioEntity
import com.talroza.mejoratuvocabulario.model.VocabularioDatabase
import java.util.Random
import lang.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PracticaViewModel(app: Application) : AndroidViewModel(app) {
    val database = VocabularioDatabase.getInstance(app)
    private val _pendingWordIds: MutableList<Int> = mutableListOf()
    /**
     * One instance for the view model's lifetime; the top-level save helper inserts this same
     * object.
     */
    @JvmField val sessionStats: EstadisticaEntity = EstadisticaEntity()

    @JvmField val currentWord = MutableLiveData<VocabularioEntity>()
    @JvmField val words = MutableLiveData<List<VocabularioEntity>>()
    @JvmField val score = MutableLiveData<Pair<Int, Int>>()
    @JvmField val loading = MutableLiveData<Boolean>(false)

    init {
        // Cada palabra nueva genera sus opciones de respuesta
        currentWord.observeForever {
            viewModelScope.launch {
                buildOptions()
            }
        }
        cogeNuevaPalabra()
    }

    suspend fun buildOptions() {
        // Inicializar las opciones
        val correct = currentWord.value!!
        val possibleWordIds = database.vocabularioDao().getIdsByTypeExcludingId(correct.tipo, correct.id).toMutableList()
        // Picks a slot from 0 to 3 for the correct word; the other three slots get distractors.
        val correctIndex = Random().nextInt(4)
        val options = mutableListOf<VocabularioEntity>()
        for (i in 0..<4) {
            if (i == correctIndex) {
                options.add(currentWord.value!!)
            } else {
                // Each distractor is removed from the pool, so the three are distinct; fewer than
                // three other ids of the same type throws IllegalArgumentException.
                require(possibleWordIds.size > 0)
                options.add(database.vocabularioDao().getWordDetailsById(possibleWordIds.removeAt(Random().nextInt(possibleWordIds.size))))
            }
        }
        words.postValue(options)
        loading.postValue(true)
    }

    fun cogeNuevaPalabra() {
        viewModelScope.launch(Dispatchers.IO) {
            // When the queue runs out it is refilled with all ids and reshuffled, starting a new
            // round; one request at a time, so two at once refill it only once.
            val next = synchronized(_pendingWordIds) {
                if (_pendingWordIds.isEmpty()) {
                    _pendingWordIds.addAll(database.vocabularioDao().getAllIds().toMutableList())
                    _pendingWordIds.shuffle()
                }
                // Example: ids 3, 7, 9 shuffled to 9, 3, 7 yield 9, then 3, then 7 before a
                // refill; if the table has no ids, nothing is added and this throws.
                _pendingWordIds.removeAt(0)
            }
            currentWord.postValue(database.vocabularioDao().getWordById(next))
        }
    }
}
