/*
 * Lets the user type one text value and hands it back to the caller. The launching intent gives a
 * type code, which picks the top-bar title, and a message, which becomes the field's hint. The
 * submit button stays dimmed and is disabled unless the field holds non-blank text. Submitting
 * returns the text under "content" with RESULT_OK.
 */
package com.hk.torrilix.activity.edit

import android.app.Activity
import android.content.Intent
import com.hk.torrilix.databinding.ActivityEditInfoBinding
import com.jakewharton.rxbinding3.widget.textChanges
import com.obmebex.base.base.activity.BasePActivity
import com.obmebex.base.utils.UtilString

class EditInfoActivity : BasePActivity<EditInfoPresenter, ActivityEditInfoBinding>(),
    IEditInfoConstract.IView {
    /**
     * Read once on first use; a missing extra gives -1, which falls to the empty-title branch in
     * initData.
     */
    val type by lazy { intent.getIntExtra("type", -1) }
    val message by lazy { intent.getStringExtra("message") }
    override fun setViewBinding(): ActivityEditInfoBinding {
        return ActivityEditInfoBinding.inflate(layoutInflater)
    }

    override fun setPresenter(): EditInfoPresenter {
        return EditInfoPresenter(this)
    }

    override fun initView() {
        viewBinding.editNickName.setHint(message.toString())
        // This only dims the button. Its enabled state is set by the text subscription in
        // initData.
        viewBinding.submitBtn.setAlpha(0.5f)
    }

    override fun initData() {
        // textChanges emits the current text as soon as it is subscribed, so the button is set at
        // once and not only after the first edit. For example, text made only of spaces leaves it
        // disabled at 0.5 alpha.
        viewBinding.editNickName.textChanges().subscribe{
            val content = viewBinding.editNickName.text.toString()
            viewBinding.submitBtn.setEnabled(UtilString.isNotBlank(content));
            viewBinding.submitBtn.setAlpha(if(UtilString.isNotBlank(content)) 1.0f else 0.5f);
        }
        viewBinding.mTopBarLayout.setTitle(
            when (type) {
                1 -> "修改昵称"
                2 -> "修改手机号"
                3 -> "修改公司名称"
                4 -> "修改付款单位名称"
                5 -> "修改联系邮箱"
                6 -> "修改单位详细地址"
                7 -> "修改联系人"
                else -> ""
            }
        )
    }

    override fun initEvent() {
        viewBinding.submitBtn.setOnClickListener {
            val content = viewBinding.editNickName.text.toString()
            val intent = Intent()
            intent.putExtra("content", content)
            // The result must be set before closeOpration is called so the caller receives
            // "content". The top-bar listener below closes without setting a result, so the caller
            // gets Android's default RESULT_CANCELED.
            setResult(Activity.RESULT_OK, intent)
            closeOpration()
        }
        viewBinding.mTopBarLayout.setListener {
            closeOpration()
        }
    }
}
