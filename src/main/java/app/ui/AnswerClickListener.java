package app.ui;

import android.view.View;

import com.talroza.mejoratuvocabulario.view.ListadoActivity;
import com.talroza.mejoratuvocabulario.view.PracticaActivity;

import adapter.WordListAdapter;

import entity.EstadisticaEntity;
import entity.VocabularioEntity;

import practice.AnswerDelayCoroutine;
import practice.ListadoViewModel;
import practice.PracticaViewModel;
import practice.WordClickCoroutine;

import t3.f0_2;

import java.util.List;

/**
 * Kind 0 handles an answer tap in PracticaActivity, where position is the chosen answer index. Any
 * other kind handles a word tap, where activity is a WordListAdapter and position indexes
 * adapter.words.
 */
public final class AnswerClickListener implements View.OnClickListener {

    public final Object activity;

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
                final int position = this.position;
                // Acts only while loading is TRUE. Setting it false first makes further taps on
                // the same question do nothing.
                if (Boolean.TRUE.equals(activity.getViewModel().loading.d())) {
                    PracticaViewModel viewModel = activity.getViewModel();
                    viewModel.loading.k(false);
                    VocabularioEntity vocabularioEntity = viewModel.currentWord.d();
                    Integer currentWordId = vocabularioEntity == null ? null : vocabularioEntity.id;
                    List<VocabularioEntity> value = (List<VocabularioEntity>) viewModel.words.d();
                    p3.a_2 range = value == null ? null : new p3.c_2(0, value.size() - 1);
                    int first = range.d;
                    int last = range.e;
                    // Words are matched by id. A null current id, or an empty list where last is
                    // -1, also leaves 0.
                    int correctIndex = first;
                    // index of the current word in the list, 0 if it is not found
                    iterateIndices:
                    {
                        if (correctIndex <= last) {
                            while (true) {
                                int next = correctIndex + 1;
                                int wordId = ((VocabularioEntity) ((List) viewModel.words.d()).get(correctIndex)).id;
                                if (currentWordId != null && wordId == currentWordId) break iterateIndices;
                                if (correctIndex == last) break;
                                correctIndex = next;
                            }
                        }
                        correctIndex = 0;
                    }
                    // The pair is (correct index, chosen index), and PracticaObserver colours the
                    // answers from it. For example, with correct 2 and chosen 0, answer 0 is
                    // marked wrong and answer 2 gets a border.
                    viewModel.score.k(new c3.d_2<>(correctIndex, position));
                    boolean isCorrect = correctIndex == position;
                    EstadisticaEntity stats = viewModel.sessionStats;
                    if (isCorrect) {
                        stats.correctCount++;
                        stats.currentStreak++;
                    } else {
                        stats.wrongCount++;
                        // bestStreak is updated only when a wrong answer ends a streak, so a run
                        // still in progress is not yet counted in it.
                        if (stats.currentStreak > stats.bestStreak) {
                            stats.bestStreak = stats.currentStreak;
                        }
                        stats.currentStreak = 0;
                    }

                    // Only a correct answer starts AnswerDelayCoroutine. After a wrong one, the
                    // next button shown by PracticaObserver moves on.
                    if (isCorrect) {
                        c.a_2.k(c.b_2.l(viewModel), f0_2.b, 0, new AnswerDelayCoroutine(viewModel, null), 2, null);
                    }
                }
                break;
            }
            default: {
                WordListAdapter adapter = (WordListAdapter) this.activity;
                final int position = this.position;
                ListadoActivity activity1 = adapter.activity;
                // position must be a valid index into adapter.words.
                String palabra = adapter.words.get(position);
                ListadoViewModel viewModel = activity1.getViewModel();
                c.a_2.k(c.b_2.l(viewModel), f0_2.b, 0, new WordClickCoroutine(viewModel, palabra, null), 2, null);
                break;
            }
        }
    }

}
