/*
 * Callback that hands a submitted UserInfoVO to its implementer.
 */
package com.obmebex.base.dialog

import com.lorderio.io.UserInfoVO

interface UserInfoDialogSubmitListener {
    fun onSubmitListener(vo: UserInfoVO)
}
