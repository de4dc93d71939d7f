/*
 * Callback pair; NotifyCallDetailService passes one to WebServiceCall.
 */
package com.ralnetor.triagenow.supportclasses;

public interface INetworkResponse {
    void onSuccess(String response);
    void onError(String error);
}
