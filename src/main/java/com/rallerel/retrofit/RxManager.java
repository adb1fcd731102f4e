/*
 * Runs an HTTP observable on the IO scheduler and delivers its result on the Android main thread
 * through a ResponseCall. It can also show a toast for failed or errored responses.
 */
package com.rallerel.retrofit;

import com.rallerel.inter.OnHttpListener;
import com.rallerel.utils.ToastUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Description: Rx统一管理类
 */

public class RxManager {

    private CompositeSubscription compositeSubscription;

    public RxManager(){
        compositeSubscription = new CompositeSubscription();
    }

    public void addSubToManager(Subscription subscription){
        compositeSubscription.add(subscription);
    }

    public static<T extends HttpModel> void http(Observable<T> observable, boolean showToast, OnHttpListener listener){
        // Each call creates its own RxManager, so the subscription is held only by that instance's
        // CompositeSubscription and is not shared between requests.
        RxManager rxManager = new RxManager();
        rxManager.compositeSubscription.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseCall() {
                    @Override
                    public void call(HttpModel model) {
                        // The listener runs before any toast, and a null listener still lets the
                        // toast logic run.
                        if(listener != null){
                            listener.call(model);
                        }

                        if (showToast) {
                            if (model.fail()) {
                                ToastUtils.show(model.msg);
                            } else if (model.error()) {
                                ToastUtils.showHttpError();
                            }
                        }
                    }
                }));
    }

    public static<T extends HttpModel> void http(Observable<T> observable, OnHttpListener listener){
        // The shorter overload shows toasts by default.
        http(observable, true, listener);
    }

}
