/*
 * Form screen that creates or edits one address through the presenter. It may be launched with an
 * AddressVO extra under the key "AddAddressActivity"; if so, the fields are prefilled from it. The
 * tag on selectProvinceText is the state shared between the region picker and submit. When there
 * is no tag, no region has been chosen. Submit checks detail, name and phone in that order, then
 * sends PUT when the address has a non-empty id and POST otherwise. Either success posts on the
 * LiveEventBus key "MyAddressActivity" and closes the screen.
 */
package com.hk.torrilix.activity.address

import com.hk.torrilix.databinding.ActivityAddAddressBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.UtilString
import com.obmebex.library.widget.wheelview.view.OptionsPickerView
import com.lorderio.io.AddressVO
import com.lorderio.io.CityDataBean
import com.lorderio.io.RegionInfo
import com.lorderio.io.UserInfoVO

class AddAddressActivity :
    BasePActivity<AddAddressPresenter, ActivityAddAddressBinding>(), IAddAddressConstract.IView {
    /**
     * Set only from the launch extra; submit and the picker read the tag on selectProvinceText
     * instead of this field.
     */
    var addressVO: AddressVO? = null
    override fun setViewBinding() = ActivityAddAddressBinding.inflate(layoutInflater)

    override fun setPresenter() = AddAddressPresenter(this)

    override fun initView() {


    }

    override fun initData() {
        var serializableExtra = intent.getSerializableExtra("AddAddressActivity")
        if (serializableExtra != null && serializableExtra is AddressVO) {
            addressVO = serializableExtra
            // Tagging the passed address counts as a chosen region, so editing can submit without
            // reopening the picker.
            viewBinding.selectProvinceText.setTag(addressVO)
            viewBinding.selectProvinceText.setText("${addressVO!!.province}${addressVO!!.city}${addressVO!!.area}")
            viewBinding.inputAddressEditText.setText("${addressVO!!.detail}")
            viewBinding.inputNameEditText.setText("${addressVO!!.name}")
            viewBinding.inputPhoneEditText.setText("${addressVO!!.phone}")
        } else {
            // With no tag, submit shows the select-region message until the picker sets one.
            viewBinding.selectProvinceText.setTag(null)
        }

        viewBinding.mTopBarLayout.setTitle("我的地址")

    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun initEvent() {
        viewBinding.mTopBarLayout.setListener {
            closeOpration()
        }
        viewBinding.selectProvinceBtn.setOnClickListener {
            // The presenter parses the region data off the main thread and answers through
            // getCityList(data) on the main thread.
            mPresenter.getCityList(this)
        }
        viewBinding.submitBtn.setOnClickListener {
            var tag = viewBinding.selectProvinceText.getTag()
            // Fields are copied into the tagged object one by one. A blank field stops submit, but
            // fields checked before it stay written into that object. For example, with filled
            // detail and blank name, detail is already set when the message shows.
            if (tag != null && tag is AddressVO) {
                var addressVO = tag
                var detail = viewBinding.inputAddressEditText.getText().toString()
                if (UtilString.isBlank(detail)) {
                    showMessage("请填写详细地址")
                    return@setOnClickListener
                }
                addressVO.detail = detail
                var name = viewBinding.inputNameEditText.getText().toString()
                if (UtilString.isBlank(name)) {
                    showMessage("请填写姓名或昵称")
                    return@setOnClickListener
                }
                addressVO.name = name
                var phone = viewBinding.inputPhoneEditText.getText().toString()
                if (UtilString.isBlank(phone)) {
                    showMessage("请填写手机号")
                    return@setOnClickListener
                }
                addressVO.phone = phone
                var userInfoVO = UserConfig.getObj<UserInfoVO>(
                    "USERINFO",
                    UserInfoVO::class.java
                )
                // An address opened for editing usually has an id and goes through PUT. One built
                // by the picker from AddressVO() is created through POST unless that object
                // already carries an id.
                if (UtilString.isNotEmpty(addressVO.id)) {
                    mPresenter.putAddress(addressVO)
                } else {
                    mPresenter.postAddress(addressVO)
                }
            } else {
                showMessage("请选择地区")
            }

        }
    }

    var pvOptions: OptionsPickerView<RegionInfo>? = null

    /**
     * A new picker is built on every call. The three lists must be index-aligned: item2[i] holds
     * the cities of province i, and item3[i][j] holds the districts of city j in province i.
     */
    override fun getCityList(data: CityDataBean?) {
        pvOptions = OptionsPickerView(this)
        pvOptions!!.setPicker(data!!.item1, data.item2, data.item3, true)
        //滚动循环
        pvOptions!!.setCyclic(false, false, false)
        //设置标题
        pvOptions!!.setTitle("选择城市")
        //监听确定选择按钮
        pvOptions!!.setOnoptionsSelectListener { type, options1, options2, options3 ->
            // Editing keeps the tagged address (its id, default flag and type), so a re-picked
            // region still updates it through PUT.
            var addressVO = viewBinding.selectProvinceText.getTag() as? AddressVO ?: AddressVO()
            Logger.e("options1 = $options1 , options2 = $options2 , options3 = $options3 ")
            // The option indexes select province, city and district in turn. For example, options
            // 2, 0, 5 read item1[2], item2[2][0] and item3[2][0][5].
            val provinceName = data.item1.get(options1).name
            addressVO.province = data.item1.get(options1).name
            addressVO.provinceCode = data.item1.get(options1).no

            addressVO.city = data.item2.get(options1).get(
                options2
            ).name
            addressVO.cityCode = data.item2.get(options1).get(
                options2
            ).no

            val cityName = data.item2.get(options1).get(
                options2
            ).name
            var areaName =
                data.item3.get(options1).get(options2).get(
                    options3
                ).name
            addressVO.area =
                data.item3.get(options1).get(options2).get(
                    options3
                ).name
            addressVO.areaCode =
                data.item3.get(options1).get(options2).get(
                    options3
                ).no

            // The names are joined without separators, matching the prefill in initData.
            viewBinding.selectProvinceText.setText(provinceName + cityName + areaName)
            // Re-tagging makes this object the one that submit validates and sends.
            viewBinding.selectProvinceText.setTag(addressVO)
        }

        pvOptions!!.show()
    }

    override fun onPostAddressSuc() {
        showMessage("添加成功")
        // Posts "1" so that a subscriber on the "MyAddressActivity" key can react to the new
        // address before this screen closes.
        LiveEventBus.get<String>("MyAddressActivity").post("1")
        closeOpration()

    }

    override fun onPostAddressFail() {

    }

    override fun onPutAddressSuc() {
        showMessage("修改成功")
        LiveEventBus.get<String>("MyAddressActivity").post("1")
        closeOpration()

    }

    override fun onPutAddressFail() {

    }

}
