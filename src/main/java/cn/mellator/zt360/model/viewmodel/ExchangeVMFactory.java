/*
 * Supplies ViewModelProvider with a ModelExchangeViewModel built on the app-wide Application
 * instance and passes its flag through as readByUsb; the requested class is never consulted, so
 * the cast is unchecked.
 */
package cn.mellator.zt360.model.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.mellator.zt360.common.DVRApplication;

public final class ExchangeVMFactory implements ViewModelProvider.Factory {
    private final boolean byFactory;

    public ExchangeVMFactory(boolean byFactory) {
        this.byFactory = byFactory;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new ModelExchangeViewModel(DVRApplication.getInstance(), byFactory);
    }
}
