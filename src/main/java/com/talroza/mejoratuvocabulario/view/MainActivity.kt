/*
 * Start screen: shows a randomly chosen quote from the database and wires three buttons to click
 * listeners, each given this activity and an integer code. navigateTo starts another activity and
 * closes this one.
 */
package com.talroza.mejoratuvocabulario.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.talroza.mejoratuvocabulario.R
import com.talroza.mejoratuvocabulario.databinding.ActivityMainBinding
import com.talroza.mejoratuvocabulario.model.VocabularioDatabase
import app.entity.CitaEntity
import app.ui.MainMenuClickListener
import app.ui.NextWordClickListener
import app.util.IndexPicker
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val db = VocabularioDatabase.getInstance(this)
        // The quote lookup runs in a coroutine tied to the activity's lifecycle, so it is
        // cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            val maxIndex:Int = db.citaDao().countCitas()
            // The bounds passed are 1 and count + 1; with 10 quotes this is next(1, 11), and the
            // result is used directly as a quote id.
            val randomIndex:Int  = IndexPicker.next(1, maxIndex + 1)
            val cita: CitaEntity = db.citaDao().getCitaById(randomIndex)
            val quote:String = cita.texto
            val author:String = cita.autor
            // The quote is shown wrapped in double quotes and the author prefixed with "- ".
            binding.txtCita.text = String.format("\"%s\"", quote)
            binding.txtAutorCita.text = String.format("- %s", author)
        }

        // The start button passes code 0 to MainMenuClickListener.
        binding.btnComenzar.setOnClickListener(
            MainMenuClickListener(
                this,
                0
            )
        )

        // The statistics button uses NextWordClickListener while the other two buttons use
        // MainMenuClickListener.
        binding.btnEstadisticas.setOnClickListener(
            NextWordClickListener(
                this,
                0
            )
        )

        // The word list button passes code 1 to the same listener type as the start button.
        binding.btnListadoPalabras.setOnClickListener(
            MainMenuClickListener(
                this,
                1
            )
        )
    }

    /**
     * Finishing after startActivity removes this screen from the back stack, so pressing back will
     * not return to it.
     */
    fun navigateTo(next: Class<*>)
            :Unit = Intent(this, next).run {
        startActivity(this)
        finish()
    }

    companion object {
        const val DEFAULT_STATE:Int = 0
    }

}
