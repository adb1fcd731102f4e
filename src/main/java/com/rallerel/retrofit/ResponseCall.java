/*
 * Adapts an RxJava Observer into a single call(HttpModel) callback, so responses and stream errors
 * both reach subclasses the same way.
 */
package com.rallerel.retrofit;

import com.rallerel.event.LoginInvalidEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public abstract class ResponseCall implements Observer<HttpModel> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Errors become a model built from -1, so subclasses never see the Throwable.
        call(new HttpModel(-1));
    }

    @Override
    public void onNext(HttpModel model) {
        // A 401 code also broadcasts a LoginInvalidEvent with the server message, and the model is
        // then passed on as usual.
        if(model.code == 401){ //登陆失效
            EventBus.getDefault().post(new LoginInvalidEvent(model.msg));
            call(model);
        }else{
            call(model);
        }
    }

    public abstract void call(HttpModel model);

}
