/*
 * Handles two kinds of tap, chosen by kind. With kind 0, a tapped answer on the practice screen is
 * graded against the current word. The listener publishes the correct and chosen indices to score,
 * updates the session hit, miss and streak counters, and starts a delay coroutine only after a
 * correct answer. Any other kind opens the tapped word from the word list adapter through a
 * WordClickCoroutine. Both coroutines run in the view model's scope on the IO dispatcher.
 */
package app.ui;

import android.view.View;

import com.talroza.mejoratuvocabulario.view.PracticaActivity;

import androidx.lifecycle.ViewModelKt;

import adapter.WordListAdapter;

import app.entity.EstadisticaEntity;
import app.entity.VocabularioEntity;

import kotlin.ranges.IntRange;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import lang.Pair;

import practice.AnswerDelayCoroutineKt;
import practice.ListadoViewModel;
import practice.PracticaViewModel;
import practice.WordClickCoroutine;

import java.util.List;

public final class AnswerClickListener implements View.OnClickListener {

    /**
     * Holds a PracticaActivity when kind is 0 and a WordListAdapter otherwise; the wrong type
     * throws ClassCastException in onClick.
     */
    public final Object activity;

    /**
     * With kind 0 this is the index of the tapped answer; otherwise it is the index into the
     * adapter's word list.
     */
    public final int position;

    public final int kind;

    public AnswerClickListener(final Object activity, final int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {

        switch (kind) {
            case 0: {
                PracticaActivity activity = (PracticaActivity) this.activity;
                // Answers count only while loading is true. Setting it to false at once makes
                // repeated taps do nothing until something sets it back to true.
                if (Boolean.TRUE.equals(activity.getViewModel().loading.getValue())) {
                    PracticaViewModel viewModel = activity.getViewModel();
                    viewModel.loading.setValue(false);
                    VocabularioEntity vocabularioEntity = viewModel.currentWord.getValue();
                    Integer currentWordId = vocabularioEntity == null ? null : vocabularioEntity.id;
                    List<VocabularioEntity> words = viewModel.words.getValue();
                    IntRange range = words == null ? null : new IntRange(0, words.size() - 1);
                    int first = range.getFirst();
                    int last = range.getLast();
                    // Finds the index in words whose id equals the current word's id. For ids [7,
                    // 3, 9] and current id 3, the loop stops at index 1. If no id matches, or the
                    // current word is null, it falls through to 0. An empty list gives first 0 and
                    // last -1, so the loop is skipped and the result is 0.
                    int correctIndex = first;
                    // index of the current word in the list, 0 if it is not found
                    iterateIndices:
                    {
                        if (correctIndex <= last) {
                            while (true) {
                                int next = correctIndex + 1;
                                int wordId = viewModel.words.getValue().get(correctIndex).id;
                                if (currentWordId != null && wordId == currentWordId) break iterateIndices;
                                if (correctIndex == last) break;
                                correctIndex = next;
                            }
                        }
                        correctIndex = 0;
                    }
                    // The pair is ordered (correct index, chosen index), which is the order
                    // PracticaObserver reads it in.
                    viewModel.score.setValue(new Pair<>(correctIndex, position));
                    boolean isCorrect = correctIndex == position;
                    EstadisticaEntity stats = viewModel.sessionStats;
                    if (isCorrect) {
                        stats.totalAciertos++;
                        stats.rachaActual++;
                    } else {
                        stats.totalFallos++;
                        // mayorRachaAciertos is updated only when a wrong answer ends a streak, so a
                        // run still in progress is not yet counted in it.
                        if (stats.rachaActual > stats.mayorRachaAciertos) {
                            stats.mayorRachaAciertos = stats.rachaActual;
                        }
                        stats.rachaActual = 0;
                    }

                    if (isCorrect) {
                        // Only a correct answer starts the delay coroutine. After a wrong one,
                        // moving to the next word is left to the next button, which
                        // PracticaObserver shows.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> AnswerDelayCoroutineKt.onRespuestaEscogida(viewModel, continuation));
                    }
                }
                break;
            }
            // Every kind other than 0 takes this branch.
            default: {
                WordListAdapter adapter = (WordListAdapter) this.activity;
                String palabra = adapter.words.get(position);
                ListadoViewModel viewModel = adapter.activity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new WordClickCoroutine(viewModel, palabra).invoke(continuation));
                break;
            }
        }
    }

}
