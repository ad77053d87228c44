/*
 * Shows the pro upgrade screen and connects its buy button to ProVersionViewModel. A purchase
 * result relabels the button, and a showBuyButton emission reveals it and attaches the click
 * handler.
 */
package jallanor.fldr.proVersion

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ext.observe
import com.google.android.material.button.MaterialButton
import jallanor.fldr.Application
import jallanor.fldr.R

class ProVersionActivity : AppCompatActivity() {

    lateinit var viewModel: ProVersionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pro_version_activity)

        (application as Application).initialize()

        viewModel = ViewModelProvider(this).get(ProVersionViewModel::class.java)

        observe(viewModel.purchased) {
            if (it) {
                // A false value leaves the label as it is.
                findViewById<MaterialButton>(R.id.buy_button)!!.text = "Purchased!"
            }
        }

        observe(viewModel.showBuyButton) {
            // Any emission reveals the button; the emitted value is not checked.
            findViewById<MaterialButton>(R.id.buy_button)!!.visibility = View.VISIBLE
            findViewById<MaterialButton>(R.id.buy_button)!!.setOnClickListener(
                BuyClickListener(this)
            )
        }
    }
}
