// Stands in for com.tencent.tauth.IUiListener (the QQ SDK, which no registry serves): the result
// callbacks of a QQ request.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
