/*
 * Loads statistics once per view model on an IO thread, caps the list at fifteen rows by folding
 * older ones into a single averaged row, sorts it by id and publishes it through the statistics
 * LiveData.
 */
package practice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.entity.EstadisticaEntity
import com.talroza.mejoratuvocabulario.model.VocabularioDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.math.roundToInt

class EstadisticasViewModel(application: Application) : AndroidViewModel(application) {

    private val database = VocabularioDatabase.getInstance(application)
    @JvmField val statistics = MutableLiveData<List<EstadisticaEntity>>()
    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Takes up to 15 of the most recent rows.
            val startStats: MutableList<EstadisticaEntity> = database.statsDao().getRecentStats(15).toMutableList()

            val rowCount = database.statsDao().countEstadisticas()


            // Only when more than 15 rows exist: with 20 rows, the last of the 15 is dropped and
            // the summary row added, so the list stays at 15.
            if (rowCount > 15) {

                // Older entries are folded into a single averaged row
                startStats.removeLast()

                // The average from getAverageHits(14) is rounded to the nearest int and stored in
                // a row with id 0 labelled "Anteriores".
                val averageHits: Float = database.statsDao().getAverageHits(14)

                startStats.add(
                    EstadisticaEntity(
                        0,
                        "Anteriores",
                        averageHits.roundToInt(),
                        0,
                        0,
                        0
                    )
                )
            }

            // Sorting by ascending id puts the id 0 summary row before any row with a larger id.
            if (startStats.size > 1)
                Collections.sort(startStats, ValueComparator())

            // postValue is needed because this runs on an IO thread, not the main thread.
            statistics.postValue(startStats)
        }
    }

}
