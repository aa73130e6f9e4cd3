/*
 * Shows and edits the signed-in user's profile. On start it asks the presenter for the user info;
 * onGetUserInfoSuc caches the result in `info` and fills every row. Most rows open
 * EditInfoActivity with a "type" and a prompt under a request code. onActivityResult then writes
 * the returned "content" into `info` and sends the whole object through putUserUpdate with that
 * same code. Gender comes from an action sheet and the province/city/area from a three-level
 * picker, and the edit buttons do nothing until `info` has loaded.
 */
package com.hk.torrilix.activity.personal

import android.content.Intent
import com.hk.torrilix.activity.edit.EditInfoActivity
import com.hk.torrilix.databinding.ActivityPersonalDataBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.glide.EasyGlide
import com.orhanobut.logger.Logger
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.dialog.ActionSheetDialog
import com.obmebex.base.user.UserConfig
import com.obmebex.base.utils.UtilString
import com.obmebex.library.widget.wheelview.view.OptionsPickerView
import com.lorderio.io.AddressVO
import com.lorderio.io.CityDataBean
import com.lorderio.io.RegionInfo
import com.lorderio.io.UserInfoVO

class PersonalDataActivity : BasePActivity<PersonalDataPresenter, ActivityPersonalDataBinding>(), IPersonalDataConstract.IView {

    override fun setViewBinding(): ActivityPersonalDataBinding = ActivityPersonalDataBinding.inflate(layoutInflater)

    override fun setPresenter(): PersonalDataPresenter = PersonalDataPresenter(this)

    override fun initView() {}

    override fun initData() {
        viewBinding.mTopBarLayout.setTitle("我的资料")
        // The answer arrives in onGetUserInfoSuc, which is the only place before any edit that
        // sets `info`.
        mPresenter.getUserInfo()
    }

    override fun initEvent() {
        viewBinding.mTopBarLayout.setListener { closeOpration() }

        viewBinding.selectSexBtn.setOnClickListener {
            val actionSheetDialog = ActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)

            // Gender is stored as 1 for "男" and 2 for "女", the same mapping that onGetUserInfoSuc
            // uses to render it; any other value displays "未设置".
            actionSheetDialog.addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue
            ) { which ->
                if (info == null) return@addSheetItem
                info!!.gender = 1
                mPresenter.putUserUpdate(info!!,1004)
            }
                .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue
                ) { which ->
                    if (info == null) return@addSheetItem
                    info!!.gender = 2
                    mPresenter.putUserUpdate(info!!,1004)
                }.show()
        }
        //修改名称
        viewBinding.inputNickNameBtn.setOnClickListener {
            if (info == null) return@setOnClickListener
            // Each row pairs a "type" extra with its own request code (1→1001, 2→1002, 3→1003,
            // 6→1006, 7→1007, 4→1004, 5→1005); onActivityResult dispatches on the code and reads
            // the text back from the "content" extra.
            startActivityForResult(Intent(this, EditInfoActivity::class.java)
                .putExtra("type", 1)
                .putExtra("message", "请添加您的昵称"),1001)
        }
        //修改手机号
        viewBinding.inputPhoneBtn.setOnClickListener {
            if (info == null) return@setOnClickListener
            startActivityForResult(Intent(this, EditInfoActivity::class.java)
                .putExtra("type", 2)
                .putExtra("message", "请添加您的手机号"),1002)
        }
        //修改委托单位名字
        viewBinding.inputCompanyNameBtn.setOnClickListener {
            if (info == null) return@setOnClickListener
            startActivityForResult(Intent(this, EditInfoActivity::class.java)
                .putExtra("type", 3)
                .putExtra("message", "请输入委托单位名称"),1003)
        }
        //修改详细地址
        viewBinding.inputCompanyAddressText.setOnClickListener {
            if (info == null) return@setOnClickListener
            startActivityForResult(Intent(this, EditInfoActivity::class.java)
                .putExtra("type", 6)
                .putExtra("message", "请输入您的单位详细地址"),1006)
        }
        //修改联系人
        viewBinding.inputUserNameBtn.setOnClickListener {
            if (info == null) return@setOnClickListener
            startActivityForResult(Intent(this, EditInfoActivity::class.java)
                .putExtra("type", 7)
                .putExtra("message","请添加联系人"),1007)
        }
        viewBinding.selectPCA.setOnClickListener{
            if (info == null) return@setOnClickListener
            // The picker is not shown here; it opens only when the presenter delivers the region
            // data to getCityList.
            mPresenter.getCityList(this)
        }
        //修改付款单位
        viewBinding.inputCompanyToPayBtn.setOnClickListener {
            if (info == null) return@setOnClickListener
            // The tag is an AddressVO set either by onGetUserInfoSuc when a province is already
            // saved or by a pick in the region picker, so the pay unit can't be edited before a
            // region exists.
            if (viewBinding.selectPCA.tag == null) return@setOnClickListener
            startActivityForResult(Intent(this, EditInfoActivity::class.java)
                .putExtra("type", 4)
                .putExtra("message","请输入付款单位名称"),1004)
        }
        //修改邮箱
        viewBinding.inputEmailBtn.setOnClickListener {
            if (info == null) return@setOnClickListener
            startActivityForResult(Intent(this, EditInfoActivity::class.java)
                .putExtra("type", 5)
                .putExtra("message","请输入联系邮箱"), 1005)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a missing Intent stops the update; resultCode is not consulted.
        if (data == null) return
        //查询本地信息
        val info: UserInfoVO? = UserConfig.getObj("USERINFO", UserInfoVO::class.java)
        when (requestCode) {
            1001 -> {//更新昵称
                if (this.info == null) return
                // The nickname label is not set here; it refreshes when onPutUserUpDateSuc
                // re-renders from `info`.
                this.info!!.nickName = data.getStringExtra("content")
                mPresenter.putUserUpdate(this.info!!,1001)
            }
            1002 -> {//更新手机号码
                viewBinding.inputPhoneTxt.text = data.getStringExtra("content")
                this.info!!.phone = data.getStringExtra("content")
                mPresenter.putUserUpdate(this.info!!,1002)
            }
            1003 -> {//委托单位名称
                this.info!!.delegateUnitName = data.getStringExtra("content")
                mPresenter.putUserUpdate(this.info!!,1003)
            }
            1004 -> {//付款单位名称
                viewBinding.inputCompanyToPayNameTxt.text = data.getStringExtra("content")
                // The pay unit name is kept in payUnitAddress, and onGetUserInfoSuc reads that
                // same property back into inputCompanyToPayNameTxt.
                this.info!!.payUnitAddress = data.getStringExtra("content")
                mPresenter.putUserUpdate(this.info!!,1004)
            }
            1005 -> {//联系邮箱
                viewBinding.inputEmailTxt.text = data.getStringExtra("content")
                this.info!!.email = data.getStringExtra("content")
                mPresenter.putUserUpdate(this.info!!,1005)
            }
            1006 -> {//委托单位地址
                // inputCompanyAddressText is both the click target for this edit and the label
                // that displays the result.
                viewBinding.inputCompanyAddressText.text = data.getStringExtra("content")
                this.info!!.delegateUnitAddress = data.getStringExtra("content")
                mPresenter.putUserUpdate(this.info!!,1006)
            }
            1007 -> {//联系人
                viewBinding.inputUserNameTxt.text = data.getStringExtra("content")
                this.info!!.userName = data.getStringExtra("content")
                mPresenter.putUserUpdate(this.info!!,1007)
            }
            else -> {
            }
        }
    }

    override fun free() {
        super.free()
        // When the screen is freed, "1" is posted on the "/main/LoginActivity" LiveEventBus
        // channel, for whatever observes that key.
        LiveEventBus.get<String>("/main/LoginActivity").post("1")
    }

    /**
     * Shared profile cache that all handlers read and modify in place; it is null until the first
     * successful load.
     */
    var info: UserInfoVO? = null

    override fun onPutUserUpDateSuc(loginVO: UserInfoVO, type:Int) {
        // The returned object is ignored: the screen is redrawn from the locally edited `info`, so
        // it shows what was sent.
        onGetUserInfoSuc(info!!)
    }

    /**
     * On failure the edited values stay in `info`, and labels already set directly in
     * onActivityResult keep the new text.
     */
    override fun onPutUserUpDateFail() {}

    override fun onGetUserInfoSuc(body: UserInfoVO) {
        info = body
        if (UtilString.isNotEmpty(body.headImg)) {
            //用户头像
            EasyGlide.loadImage(getContext(), body.headImg, viewBinding.userHaeder)
        }
        //用户昵称
        viewBinding.inputNickNameTxt.text = if (UtilString.isNotEmpty(body.nickName)) body.nickName else ""
        viewBinding.inputPhoneTxt.text = if (UtilString.isNotEmpty(body.phone)) body.phone else ""
        // This label is overwritten further down with delegateUnitName, so `company` is only what
        // shows when that later value is blank.
        viewBinding.inputCompanyNameTxt.text = if (UtilString.isNotEmpty(body.company)) body.company else ""
        //获取用户的性别
        viewBinding.selectSexTxt.text =
            when (body.gender) {
                1 -> "男"
                2 -> "女"
                else -> "未设置"
            }

        // Parts are joined with no separator and blank parts are dropped. Province "A", city blank
        // and area "C" give "AC".
        viewBinding.selectPCAText.text = StringBuilder()
            .append(if(UtilString.isNotBlank(info?.delegateUnitProvince)) info?.delegateUnitProvince else "")
            .append(if(UtilString.isNotBlank(info?.delegateUnitCity)) info?.delegateUnitCity else "")
            .append(if(UtilString.isNotBlank(info?.delegateUnitArea)) info?.delegateUnitArea else "")
            .toString()

        viewBinding.inputUserNameTxt.text = if(UtilString.isNotBlank(info?.userName)) info?.userName else ""
        //委托单位
        viewBinding.inputCompanyNameTxt.text = if(UtilString.isNotBlank(info?.delegateUnitName)) info?.delegateUnitName else ""

        // The tag is only ever set, never cleared here, so a region seen once keeps the pay unit
        // row enabled.
        if (UtilString.isNotBlank(info?.delegateUnitProvince)){
            val addressVO = AddressVO()
            addressVO.province = info?.delegateUnitProvince
            addressVO.city = info?.delegateUnitCity
            addressVO.area = info?.delegateUnitArea
            viewBinding.selectPCA.tag = addressVO
        }

        //委托单位地址
        viewBinding.inputCompanyAddressText.text = if(UtilString.isNotBlank(info?.delegateUnitAddress)) info?.delegateUnitAddress else ""
        //付款单位
        viewBinding.inputCompanyToPayNameTxt.text = if(UtilString.isNotBlank(info?.payUnitAddress)) info?.payUnitAddress else ""
        //邮箱
        viewBinding.inputEmailTxt.text = if (UtilString.isNotBlank(info?.email)) info?.email else ""
    }

    override fun onGetUserInfoFail() { }

    /**
     * A new picker is built on every getCityList call and replaces the previous one.
     */
    lateinit var  pvOptions: OptionsPickerView<RegionInfo>

    override fun getCityList(data: CityDataBean?) {
        pvOptions = OptionsPickerView(this)
        // item2 is indexed by province and item3 by province then city, which is how the listener
        // below looks up the chosen names.
        pvOptions.setPicker(data!!.item1, data.item2, data.item3, true)
        pvOptions.setCyclic(false, false, false)
        pvOptions.setTitle("选择城市")
        pvOptions.setOnoptionsSelectListener { type, options1, options2, options3 ->
            val addressVO = AddressVO()
            //返回的分别是三个级别的选中位置
            Logger.e("options1 = $options1 , options2 = $options2 , options3 = $options3 ")
            // The three positions walk the nested lists. For options1=0, options2=2 and options3=1
            // the text is item1[0] + item2[0][2] + item3[0][2][1], with no separator.
            val pickerViewText = data.item1[options1].name +
                    data.item2[options1][options2].name +
                    data.item3[options1][options2][options3].name
            addressVO.province = data.item1[options1].name
            // The region codes live only on the AddressVO stored in the tag; `info` receives just
            // the three names.
            addressVO.provinceCode = data.item1[options1].no
            addressVO.city = data.item2[options1][options2].name
            addressVO.cityCode = data.item2[options1][options2].no
            addressVO.area = data.item3[options1][options2][options3].name
            addressVO.areaCode = data.item3[options1][options2][options3].no
            viewBinding.selectPCAText.text = pickerViewText
            viewBinding.selectPCA.tag = addressVO
            info!!.delegateUnitProvince = data.item1[options1].name
            info!!.delegateUnitCity = data.item2[options1][options2].name
            info!!.delegateUnitArea = data.item3[options1][options2][options3].name
            // Region changes are sent with code 1008, a code that no EditInfoActivity row uses.
            mPresenter.putUserUpdate(info!!,1008)
        }
        pvOptions.show()
    }

}
