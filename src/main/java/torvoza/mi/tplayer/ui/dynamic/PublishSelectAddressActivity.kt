/*
 * Lets the user pick their current position as a post's address and returns it to the caller as
 * the activity result. On start it reuses the location cached by LocationHelper; if none is
 * cached, it simulates a tap on the name text. That tap asks for fine location permission and then
 * requests a fresh fix. A successful fix is passed to the presenter and stored on the binding, and
 * the info row later reads it to build the result extras. The address row finishes with OK and no
 * data.
 */
package torvoza.mi.tplayer.ui.dynamic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.amap.api.location.AMapLocation
import com.common.data.bean.common.PermissionResult
import app.chat.LocationHelper
import app.presenter.RoomEntryPresenter
import app.util.CollectionUtils
import app.util.PermissionRequestFragment
import app.util.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.functions.Consumer
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.dialog.PromptDialog
import torvoza.mi.tplayer.utils.DialogCreator
import app.binding2.LocationBinding

@AndroidEntryPoint
class PublishSelectAddressActivity : Hilt_PublishSelectAddressActivity<LocationBinding, RoomEntryPresenter>() {

    companion object {
        /**
         * Casts the base-class binding to this screen's binding type so its views can be reached.
         */
        private val PublishSelectAddressActivity.binding3: LocationBinding
            get() = binding as LocationBinding

        /**
         * Before requesting a fix it checks that device location services are on. If they are off,
         * it offers a button to the system location settings and stops, so the user must tap again
         * after coming back.
         */
        private fun PublishSelectAddressActivity.locateAddress() {
            val helper = LocationHelper.getInstance()
            if (!helper.isLocationEnabled) {
                val dialog = DialogCreator.createTipDialog(this, "检测到您还没有开启定位服务，开启后才能获取精确位置")
                dialog.setLeftButton("立即开启", object : PromptDialog.ButtonCallback {
                    override fun onClick2(dialog: PromptDialog) {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                        dialog.dismiss()
                    }
                })
                dialog.show()
                return
            }
            val view = binding3.nameText
            view.text = "获取位置中..."
            // Both callbacks rewrite the status text, so the same view also acts as the retry
            // button.
            LocationHelper.getInstance().requestLocation(object : LocationHelper.LocationListener {
                override fun onFailure() {
                    // Clearing the location makes the info row return no extras until a later fix
                    // succeeds.
                    binding3.location = null
                    val view = binding3.nameText
                    view.text = "定位失败，点击重新定位"
                }

                override fun onSuccess(location: AMapLocation) {
                    presenter.updateLocation(location)
                    binding3.location = location
                    val view = binding3.nameText
                    view.text = "定位成功，重新定位"
                }
            })
        }
    }

    @Inject
    lateinit var presenter: RoomEntryPresenter

    override fun getBindingLayoutId2(): Int {
        return R.layout.activity_publich_select_address
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        // Finishes with RESULT_OK and no intent, the same result the info row gives when no
        // location is known.
        binding3.addressText.setOnClickListener {
            setResult(Activity.RESULT_OK, null)
            finish()
        }
        binding3.infoLayout.setOnClickListener {
            val location = binding3.location
            if (location != null) {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("address", location.address)
                    // Joins city and area name with a dot; for example, city X and aoiName Y give
                    // "X.Y".
                    putExtra("poiName", location.city + "." + location.aoiName)
                    putExtra("lat", location.latitude)
                    putExtra("lon", location.longitude)
                })
            } else {
                setResult(Activity.RESULT_OK, null)
            }
            finish()
        }

        binding3.nameText.setOnClickListener {
            PermissionRequestFragment.with(this).request("android.permission.ACCESS_FINE_LOCATION").subscribe(Consumer<PermissionResult> {
                // An empty list of denied-permission explanations is treated as the permission
                // being granted.
                if (CollectionUtils.isEmpty(it.deniedPermissionExplain)) {
                    locateAddress()
                } else {
                    val dialog = DialogCreator.createTipDialog(this, "您还没有开启定位权限，需开启后才能获取定位信息！")
                    dialog.setLeftButton("去开启", object : PromptDialog.ButtonCallback {
                        override fun onClick2(dialog: PromptDialog) {
                            StatusBarUtils.openPermissionSettings(this@PublishSelectAddressActivity)
                            dialog.dismiss()
                        }
                    })
                    dialog.show()
                }
            }, LocationErrorConsumer)
        }

        // A cached location is shown at once; otherwise the programmatic click runs the permission
        // and locate flow straight away.
        val helper = LocationHelper.getInstance()
        val location = helper.location
        if (location == null) {
            binding3.nameText.performClick()
        } else {
            binding3.location = location
        }
    }

    /**
     * No presenter is built here; the field-injected RoomEntryPresenter is used directly.
     */
    override fun createPresenter(): Nothing? {
        return null
    }
}
