package app.feed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

/** 用于校验证书合法性 */
public interface CertificateVerifier {

    /**
     * 根据提供的证书链检查服务器是否可信, 并返回值有效链.
     * 如果证书无法验证, 那么将抛出 {@link CertificateException}
     *
     * @param certChain 从服务器收到的证书链
     * @param authType   认证类型
     * @param hostname   服务器主机名
     * @return 返回有效的证书链
     */
    List<X509Certificate> verifyChain(X509Certificate[] certChain, String authType, String hostname) throws CertificateException;
}
