/*
 * Collects a user's contact and company details in a bottom-styled dialog, validates them on
 * submit and hands them to a listener as a UserInfoVO. Callers can chain setUserInfo and
 * setListener to prefill the fields and register the receiver. The province, city and area come
 * from a three-level picker: tapping the region field parses a bundled JSON asset on an IO thread,
 * and the picker is then built on the main thread. A pick there fills addressVO, which setUserInfo
 * can also seed and which submit requires before it will go on.
 */
package com.obmebex.base.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.obmebex.base.R
import com.obmebex.base.databinding.DialogUserinfoBinding
import com.obmebex.base.taost.MyToastUtil
import com.obmebex.base.utils.UtilList
import com.obmebex.base.utils.UtilString
import com.obmebex.library.widget.wheelview.view.OptionsPickerView
import com.lorderio.io.AddressVO
import com.lorderio.io.CityDataBean
import com.lorderio.io.CnareaVO
import com.lorderio.io.RegionInfo
import com.lorderio.io.UserInfoVO
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import me.jessyan.autosize.utils.ScreenUtils

class UserInfoDialog(var activity: Activity) :
    Dialog(activity, R.style.AlertDialogStyleBottom) {
    /**
     * Set once in init and never cleared, so every later !! on it relies on init having run first.
     */
    protected var viewBinding: DialogUserinfoBinding? = null

    //地址选择器
    var pvOptions: OptionsPickerView<RegionInfo>? = null
    /**
     * Stays null until a picker selection or a setUserInfo call with a non-blank province. Submit
     * refuses to go on while it is null.
     */
    var addressVO: AddressVO? = null
    /**
     * When null, submit still runs every check but sends the data nowhere.
     */
    var listener: UserInfoDialogSubmitListener? = null

    init {
        // The binding must be inflated and set as content before any listener below can reach its
        // views.
        viewBinding = DialogUserinfoBinding.inflate(layoutInflater)
        setContentView(viewBinding!!.getRoot())
        viewBinding!!.dialogCloseBtn.setOnClickListener(View.OnClickListener { dismiss() })
        // Caps the scroll area at half the value at index 1 of the screen size array, e.g. 2340
        // gives 1170 pixels.
        viewBinding!!.mNestedScrollView.getLayoutParams().height =
            ScreenUtils.getScreenSize(getContext())

            .get(1) / 2
        // Each tap reloads the asset and builds a fresh picker; nothing from an earlier load is
        // cached.
        viewBinding!!.toSelectPCA.setOnClickListener { getCityList() }
        // The checks run in layout order and stop at the first failure, so only one message shows
        // per tap. A blank field reports its own hint text as the message.
        viewBinding!!.submitBtn.setOnClickListener(View.OnClickListener {
            val mUserName = viewBinding!!.eidtUserName.getText().toString()
            if (UtilString.isBlank(mUserName)) {
                showMessage(viewBinding!!.eidtUserName.getHint().toString())
                return@OnClickListener
            }
            val mUserPhone = viewBinding!!.eidtUserPhone.getText().toString()
            if (UtilString.isBlank(mUserPhone)) {
                showMessage(viewBinding!!.eidtUserPhone.getHint().toString())
                return@OnClickListener
            }
            // Only the length and the first character are checked. "13800000000" passes, while
            // "2380000000" fails on both counts.
            if (!mUserPhone.startsWith("1") || mUserPhone.length != 11) {
                showMessage("手机号格式错误")
                return@OnClickListener
            }

            val mUserCompany = viewBinding!!.editUserCompany.getText().toString()
            if (UtilString.isBlank(mUserCompany)) {
                showMessage(viewBinding!!.editUserCompany.getHint().toString())
                return@OnClickListener
            }

            // The region is checked before the detail address, so an empty detail field is not
            // reported until a region exists.
            if (addressVO == null) {
                showMessage("请先选着省市区")
                return@OnClickListener
            }
            val mCompanyAddressDetail = viewBinding!!.editCompanyAddressDetail.getText().toString()
            if (UtilString.isBlank(mCompanyAddressDetail)) {
                showMessage(viewBinding!!.editCompanyAddressDetail.getHint().toString())
                return@OnClickListener
            }

            val mCompanyToPayName = viewBinding!!.editCompanyToPayName.getText().toString()
            if (UtilString.isBlank(mCompanyToPayName)) {
                showMessage(viewBinding!!.editCompanyToPayName.getHint().toString())
                return@OnClickListener
            }

            val mEmail = viewBinding!!.editEmail.getText().toString()
            if (UtilString.isBlank(mEmail)) {
                showMessage(viewBinding!!.editEmail.getHint().toString())
                return@OnClickListener
            }
            // A non-blank value must also pass UtilString.isEmail.
            if (!UtilString.isEmail(mEmail)) {
                showMessage("请填写正确的邮箱")
                return@OnClickListener
            }


            // The dialog is not dismissed here. Only the close button calls dismiss in this class,
            // so closing after a submit is left to the listener.
            if (listener != null) {
                // Each field is read again instead of reusing the validated locals; nothing
                // changes in between, so the text is the same.
                val userInfoVO: UserInfoVO = UserInfoVO()
                userInfoVO.setUserName(viewBinding!!.eidtUserName.getText().toString())
                userInfoVO.setPhone(viewBinding!!.eidtUserPhone.getText().toString())
                userInfoVO.setDelegateUnitName(viewBinding!!.editUserCompany.getText().toString())
                userInfoVO.setDelegateUnitProvince(addressVO!!.getProvince())
                userInfoVO.setDelegateUnitCity(addressVO!!.getCity())
                userInfoVO.setDelegateUnitArea(addressVO!!.getArea())
                userInfoVO.setDelegateUnitAddress(viewBinding!!.editCompanyAddressDetail.getText().toString())
                userInfoVO.setPayUnitAddress(viewBinding!!.editCompanyToPayName.getText().toString())
                userInfoVO.setEmail(viewBinding!!.editEmail.getText().toString())
                listener!!.onSubmitListener(userInfoVO)
            }
        })
    }

    private fun showMessage(str: String) {
        MyToastUtil.toastShortMessage(str)
    }

    /**
     * Returns this for chaining. A null argument changes nothing, and each blank value sets its
     * field to empty text.
     */
    fun setUserInfo(userinfo: UserInfoVO?): UserInfoDialog {
        if (userinfo == null) {
            return this
        }
        viewBinding!!.eidtUserName.setText(if (UtilString.isNotBlank(userinfo.getUserName())) userinfo.getUserName() else "")
        viewBinding!!.eidtUserPhone.setText(if (UtilString.isNotBlank(userinfo.getPhone())) userinfo.getPhone() else "")
        viewBinding!!.editUserCompany.setText(if (UtilString.isNotBlank(userinfo.getDelegateUnitName())) userinfo.getDelegateUnitName() else "")
        if (viewBinding!!.companyPCA != null) {
            var province = ""
            // With a blank province the label is cleared, but an addressVO picked earlier is kept.
            if (UtilString.isNotBlank(userinfo.getDelegateUnitProvince())) {
                val addressVO = AddressVO()
                addressVO.setProvince(userinfo.getDelegateUnitProvince())
                addressVO.setCity(userinfo.getDelegateUnitCity())
                addressVO.setArea(userinfo.getDelegateUnitArea())
                this.addressVO = addressVO
                // Joins the three names with no separator, the same way the picker builds its
                // label.
                province = userinfo.getDelegateUnitProvince() + userinfo.getDelegateUnitCity() + userinfo.getDelegateUnitArea()
            }
            viewBinding!!.companyPCA.setText(province)
        }
        viewBinding!!.editCompanyAddressDetail.setText(if (UtilString.isNotBlank(userinfo.getDelegateUnitAddress())) userinfo.getDelegateUnitAddress() else "")
        viewBinding!!.editCompanyToPayName.setText(if (UtilString.isNotBlank(userinfo.getPayUnitAddress())) userinfo.getPayUnitAddress() else "")
        viewBinding!!.editEmail.setText(if (UtilString.isNotBlank(userinfo.getEmail())) userinfo.getEmail() else "")
        return this
    }

    /**
     * Runs the parse on Schedulers.io() and hands the single emitted bean to the overload on the
     * main thread.
     */
    private fun getCityList() {
        Observable.create<CityDataBean> { emitter: ObservableEmitter<CityDataBean?> ->
            var inputReader: InputStreamReader? = null
            try {
                // The asset is decoded as UTF-8 text holding a JSON array of CnareaVO trees.
                inputReader = InputStreamReader(getContext().getResources().getAssets().open("city1.json"), "utf-8")
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val bufReader = BufferedReader(inputReader)
            val gson = Gson()
            // use closes the reader and the asset stream under it once parsed.
            val provinceVOs: List<CnareaVO> = bufReader.use { gson.fromJson<List<CnareaVO>>(
                it,
                object : TypeToken<List<CnareaVO?>?>() {
                }.type
            ) }

            // Nested lists for the three-level picker: item1 holds provinces, item2 one city list
            // per province and item3 the matching area lists, read by index. A province or city
            // with no children adds an empty list, so the indexes stay in step.
            val item1: ArrayList<RegionInfo> = ArrayList<RegionInfo>()
            val item2: ArrayList<ArrayList<RegionInfo>> = ArrayList<ArrayList<RegionInfo>>()
            val item3: ArrayList<ArrayList<ArrayList<RegionInfo>>> =
                ArrayList<ArrayList<ArrayList<RegionInfo>>>()

            // One pass per province. For example, a province with two cities, the second without
            // areas, adds one entry to item1, a two-item list to item2 and [areas, []] to item3.
            for (provinceVO in provinceVOs) {
                val province: RegionInfo = RegionInfo()
                province.name = provinceVO.name
                province.id = provinceVO.id
                province.no = provinceVO.areaCode
                item1.add(province)
                val cities: List<CnareaVO>? = provinceVO.children
                // A null or empty child list counts as no cities.
                if (UtilList.isNotEmpty(cities)) {
                    val provinceCities: ArrayList<RegionInfo> = ArrayList<RegionInfo>()
                    val cityAreas: ArrayList<ArrayList<RegionInfo>> =
                        ArrayList<ArrayList<RegionInfo>>()
                    for (cityVO in cities!!) {
                        val city: RegionInfo = RegionInfo()
                        city.name = cityVO.name
                        city.id = cityVO.id
                        city.no = cityVO.areaCode
                        provinceCities.add(city)
                        val areas: List<CnareaVO>? = cityVO.children
                        if (UtilList.isNotEmpty(areas)) {
                            val areaList: ArrayList<RegionInfo> = ArrayList<RegionInfo>()
                            for (areaVO in areas!!) {
                                val area: RegionInfo = RegionInfo()
                                area.name = areaVO.name
                                area.id = areaVO.id
                                area.no = areaVO.areaCode
                                areaList.add(area)
                            }
                            cityAreas.add(areaList)
                        } else cityAreas.add(ArrayList())
                    }
                    item2.add(provinceCities)
                    item3.add(cityAreas)
                } else {
                    item2.add(ArrayList())
                    item3.add(ArrayList())
                }


            }
            val bean: CityDataBean = CityDataBean()
            bean.setItem1(item1)
            bean.setItem2(item2)
            bean.setItem3(item3)
            // Emits once and never calls onComplete, so the subscriber gets exactly one bean per
            // tap.
            emitter.onNext(bean)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { bean: CityDataBean -> getCityList(bean) })
    }

    /**
     * Returns this so it can be chained after setUserInfo. The JVM name avoids a clash with the
     * generated setter of the listener property, as in CopyDialog.
     */
    @JvmName("setListener_2")
    fun setListener(mUserInfoDialogSubmitListener: UserInfoDialogSubmitListener): UserInfoDialog {
        // Replaces any listener set before.
        this.listener = mUserInfoDialogSubmitListener
        return this
    }

    /**
     * Builds a new picker on each load and drops the reference to the previous one.
     */
    private fun getCityList(data: CityDataBean) {
        pvOptions = OptionsPickerView<RegionInfo>(activity)
        //三级联动效果
        pvOptions!!.setPicker(data.item1, data.item2, data.item3, true)
        //三级均不循环滚动
        pvOptions!!.setCyclic(false, false, false)
        //设置标题
        pvOptions!!.setTitle("选择城市")
        // The dialog's own root view is passed as the picker's decor view.
        pvOptions!!.setDecorView(viewBinding!!.getRoot())
        // options1..options3 are positions in item1, item2[options1] and item3[options1][options2]
        // respectively; an empty list (a province or city with no children) leaves city or area null.
        pvOptions!!.setOnoptionsSelectListener { type: String?, options1: Int, options2: Int, options3: Int ->
            //返回的分别是三个级别的选中位置
            val stringBuilder: StringBuilder = StringBuilder()
            // A fresh AddressVO for each pick means codes from an earlier pick can never mix with
            // the new one.
            addressVO = AddressVO()
            Logger.e("options1 = " + options1 + " , options2 = " + options2 + " , options3 = " + options3 + " ")
            // The province index is used directly, since item1 always has one entry per position
            // the picker offers.
            stringBuilder.append(data.item1[options1].name)
            addressVO!!.setProvince(data.item1[options1].name)
            addressVO!!.setProvinceCode(data.item1[options1].no)


            // Given a province with no cities and options2 = 0, city and area are both null and
            // the label shows only the province name.
            val city = data.item2[options1].getOrNull(options2)
            val area = data.item3[options1].getOrNull(options2)?.getOrNull(options3)
            addressVO!!.setCity(city?.name)
            addressVO!!.setCityCode(city?.no)

            // A missing level adds nothing to the label, so "Province" + "" + "" is just the
            // province name.
            stringBuilder.append(city?.name ?: "")
            stringBuilder.append(area?.name ?: "")
            addressVO!!.setArea(area?.name)
            addressVO!!.setAreaCode(area?.no)

            // Only the label and addressVO change; the detail address and other fields keep their
            // text.
            viewBinding!!.companyPCA.setText(stringBuilder.toString())
        }
        // Shown right after setup, so a finished load always opens the picker.
        pvOptions!!.show()
    }
}
