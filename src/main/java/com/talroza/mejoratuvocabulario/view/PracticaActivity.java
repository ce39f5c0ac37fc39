/*
 * Drives a practice screen: a word, an example, four tappable answer views and a next-word button.
 * onCreate resolves every required view into a PracticaBinding and registers observers on the view
 * model's currentWord, words and score. It then gives each answer view an AnswerClickListener that
 * carries its position. The answer views are gathered lazily from the binding, so they can be read
 * only after onCreate assigns it. Going back saves the session's hit and miss totals in the
 * background when either is non-zero, then opens the main screen.
 */
package com.talroza.mejoratuvocabulario.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import lang.SynchronizedLazyImpl;

import com.talroza.mejoratuvocabulario.R;

import databinding.PracticaBinding;

import app.entity.EstadisticaEntity;

import app.ui.AnswerClickListener;
import app.ui.NextWordClickListener;
import app.ui.PracticaObserver;

import practice.PracticaViewModel;
import practice.SaveSessionStatsCoroutineKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import observers.ObserverAdapter;

public final class PracticaActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until onCreate finds every required view. Reads elsewhere, including the answer-view
     * provider, throw UninitializedPropertyAccessException naming binding while it is null.
     */
    public PracticaBinding binding;
    /**
     * The four answer views are computed by PracticaResponseViewsProvider when getAnswerViews
     * reads this delegate. The provider reads binding, so the first read must come after onCreate
     * has assigned it.
     */
    public final Lazy answerViewsDelegate = new SynchronizedLazyImpl(new PracticaResponseViewsProvider(), null, 2);
    /**
     * The getters are invoked only on the first getValue, which yields the activity's
     * PracticaViewModel from its store.
     */
    public final Lazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PracticaViewModel.class), new ViewModelStoreGetter(this), new DefaultViewModelFactoryGetter(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practica);
        View view = getLayoutInflater().inflate(R.layout.activity_practica, null, false);
        // id tracks the view being looked up, so the final exception names whichever required view
        // was missing. For example, a missing respuesta3 leaves id equal to R.id.respuesta3.
        int id = R.id.LayoutRespuestas;
        LinearLayout layoutRespuestas = (LinearLayout) ViewBindings.findChildViewById(view, R.id.LayoutRespuestas);
        if (layoutRespuestas != null) {
            id = R.id.btn_siguiente_palabra;
            ImageButton btnSiguientePalabra = (ImageButton) ViewBindings.findChildViewById(view, R.id.btn_siguiente_palabra);
            if (btnSiguientePalabra != null) {
                id = R.id.ejemploEnUso;
                TextView ejemploEnUso = (TextView) ViewBindings.findChildViewById(view, R.id.ejemploEnUso);
                if (ejemploEnUso != null) {
                    id = R.id.palabraEnUso;
                    TextView palabraEnUso = (TextView) ViewBindings.findChildViewById(view, R.id.palabraEnUso);
                    if (palabraEnUso != null) {
                        id = R.id.respuesta1;
                        TextView respuesta1 = (TextView) ViewBindings.findChildViewById(view, R.id.respuesta1);
                        if (respuesta1 != null) {
                            id = R.id.respuesta2;
                            TextView respuesta2 = (TextView) ViewBindings.findChildViewById(view, R.id.respuesta2);
                            if (respuesta2 != null) {
                                id = R.id.respuesta3;
                                TextView respuesta3 = (TextView) ViewBindings.findChildViewById(view, R.id.respuesta3);
                                if (respuesta3 != null) {
                                    id = R.id.respuesta4;
                                    TextView respuesta4 = (TextView) ViewBindings.findChildViewById(view, R.id.respuesta4);
                                    if (respuesta4 != null) {
                                        // Assumes the layout root is a ConstraintLayout; any other
                                        // root type throws ClassCastException.
                                        ConstraintLayout cl = (ConstraintLayout) view;
                                        // Argument order must match PracticaBinding's constructor.
                                        // The four answer views go in respuesta1 to respuesta4
                                        // order.
                                        this.binding = new PracticaBinding(cl, layoutRespuestas, btnSiguientePalabra, ejemploEnUso, palabraEnUso, respuesta1, respuesta2, respuesta3, respuesta4);
                                        setContentView(cl);
                                        // currentWord and score each get their own
                                        // PracticaObserver, distinguished only by the int passed
                                        // in.
                                        getViewModel().currentWord.observe(this, new PracticaObserver(this, 0));
                                        getViewModel().words.observe(this, new ObserverAdapter(this, 3));
                                        getViewModel().score.observe(this, new PracticaObserver(this, 1));
                                        // The provider always builds four views, so size is 4 and
                                        // the indexes 0 to 3 map to respuesta1 to respuesta4.
                                        int size = getAnswerViews().size();
                                        for (int index = 0; index < size; index++) {
                                            // Each listener receives this activity, its answer
                                            // position and the int 0. This must run after binding
                                            // is set, because getAnswerViews builds its list from
                                            // it.
                                            getAnswerViews().get(index).setOnClickListener(new AnswerClickListener(this, index, 0));
                                        }
                                        PracticaBinding practicaBinding = this.binding;
                                        if (practicaBinding != null) {
                                            // The next-word button's listener receives this
                                            // activity and the int 1.
                                            practicaBinding.btnSiguientePalabra.setOnClickListener(new NextWordClickListener(this, 1));
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, with id naming the missing view in
        // package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same PracticaViewModel on every call after the first.
     */
    public final PracticaViewModel getViewModel() {
        return (PracticaViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Returns the list of four answer views in respuesta1 to respuesta4 order, as built by the
     * provider.
     */
    public final List<TextView> getAnswerViews() {
        return (List) this.answerViewsDelegate.getValue();
    }

    /**
     * true shows the next button and starts the bounce animation. false hides it with GONE, so
     * it takes no space, and stops any running animation.
     */
    public final void setNextButtonVisible(boolean visible) {
        if (visible) {
            PracticaBinding practicaBinding = this.binding;
            if (practicaBinding != null) {
                practicaBinding.btnSiguientePalabra.setVisibility(View.VISIBLE);
                PracticaBinding practicaBinding2 = this.binding;
                if (practicaBinding2 != null) {
                    // The animation is started after the view becomes VISIBLE.
                    practicaBinding2.btnSiguientePalabra.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bounce));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            PracticaBinding practicaBinding3 = this.binding;
            if (practicaBinding3 != null) {
                practicaBinding3.btnSiguientePalabra.setVisibility(View.GONE);
                PracticaBinding practicaBinding4 = this.binding;
                if (practicaBinding4 != null) {
                    practicaBinding4.btnSiguientePalabra.clearAnimation();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        PracticaViewModel viewModel = getViewModel();
        EstadisticaEntity estadisticaEntity = viewModel.sessionStats;
        // Empty means no hits and no misses were recorded. For example, totals of 0 and 0 skip the
        // save, while 2 hits and 1 miss trigger it.
        boolean isEmpty = estadisticaEntity.totalAciertos == 0 && estadisticaEntity.totalFallos == 0;
        // Save the session statistics only when something was recorded
        if (!isEmpty) {
            // Starts the save in the view model's scope on the IO dispatcher. It runs in the
            // background, and the code below does not wait for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SaveSessionStatsCoroutineKt.guardaEstadisticasSesion(viewModel, continuation));
        }
        // Opens the main screen right after scheduling the save, then finishes this activity.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * An inner class, so invoke reads the enclosing activity's current binding rather than a copy
     * taken at construction.
     */
    final class PracticaResponseViewsProvider extends Lambda implements Function0 {
        PracticaResponseViewsProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            PracticaBinding practicaBinding = PracticaActivity.this.binding;
            // Throws UninitializedPropertyAccessException naming binding if the answer views are
            // requested before onCreate assigns it.
            if (practicaBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // List order fixes each answer view's index: respuesta1 is 0 and respuesta4 is 3,
            // matching the positions given to AnswerClickListener.
            return CollectionsKt.listOf(new TextView[]{practicaBinding.respuesta1, practicaBinding.respuesta2, practicaBinding.respuesta3, practicaBinding.respuesta4});
        }
    }
}
