/*
 * Converts a raw response string into the result type inside an Rx map step. It optionally
 * decrypts the string and parses it into BaseBean. A non-zero errorCode throws ApiException;
 * otherwise data is converted to the type the callback declares.
 */
package app.net.rx;

import com.common.data.bean.common.BaseBean;
import com.common.data.repository.exception.ApiException;

import app.security.CryptoHelper;
import app.util.JsonUtils;

import io.reactivex.functions.Function;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 1、判断服务端返回错误，是则抛出异常
 * 2、返回data (data可能为空，需要调用者验证)
 * 3、提取出data反序列化实际类型，赋值。
 */
public class ResponseMapper<T> implements Function<String, T> {
    public boolean decryptEnabled = true;
    public BaseObserver<T> callback;

    public ResponseMapper(BaseObserver<T> callback) {
        this.callback = callback;
    }

    @Override
    public T apply(String str) {
        if (decryptEnabled) {
            str = CryptoHelper.getInstance().decrypt(str);
        }

        BaseBean baseBean = JsonUtils.getInstance().fromJson(str, BaseBean.class);
        if (baseBean.errorCode != 0) {
            throw new ApiException(baseBean.errorCode, baseBean.error);
        } else if (callback != null && baseBean.data != null) {
            // 反序列化实际数据
            ParameterizedType superClass = (ParameterizedType)callback.getClass().getGenericSuperclass();
            if (superClass != null && superClass.getActualTypeArguments().length > 0) {
                Type type = superClass.getActualTypeArguments()[0];
                String ret = JsonUtils.getInstance().toJson(baseBean.data);
                return JsonUtils.getInstance().fromJson(ret, type);
            }
        }
        // Reached when there is no callback, no data or no type argument; data is returned as
        // parsed, possibly null.
        return (T)baseBean.data;
    }

    public ResponseMapper(BaseObserver<T> callback, boolean decryptEnabled) {
        this.callback = callback;
        this.decryptEnabled = decryptEnabled;
    }

    public ResponseMapper() {}
}
