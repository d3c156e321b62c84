/*
 * Implements X509TrustManager by checking client and server chains against the platform's default
 * X509TrustManager, after first rejecting a null or empty chain or auth type. Each check builds a
 * new TrustManagerFactory and takes the first X509TrustManager it offers. Any failure in that
 * lookup, or the lack of such a manager, surfaces as a CertificateException. getAcceptedIssuers
 * returns a new empty array whatever variant holds.
 */
package app.listeners2;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class EmptyTrustManager implements X509TrustManager
{
    /**
     * Read only by getAcceptedIssuers, where every value, including ones outside 1 to 10, gives
     * the same empty array.
     */
    public final int variant;


    public EmptyTrustManager(int variant)
    {
        this.variant = variant;
    }

    // Certificates are checked against the platform's default trust store.
    private static X509TrustManager platformTrustManager()
        throws CertificateException
    {
        try
        {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The cast to KeyStore is needed because init is overloaded and a bare null would be
            // ambiguous. A null KeyStore makes the factory load the platform's default trust
            // material.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is returned. If the loop ends without one, control
            // reaches the exception at the end of the method.
            for (TrustManager manager : factory.getTrustManagers())
            {
                if (manager instanceof X509TrustManager)
                {
                    return (X509TrustManager) manager;
                }
            }
        }
        catch (NoSuchAlgorithmException | KeyStoreException e)
        {
            // Wraps lookup failures so that callers only ever see the CertificateException that
            // the interface methods declare.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager available");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType)
        throws CertificateException
    {
        // A bad argument fails here, before any factory is built. For example, a zero-length chain
        // throws with this message.
        if (chain == null || chain.length == 0 || authType == null || authType.isEmpty())
        {
            throw new CertificateException("Certificate chain or auth type missing");
        }
        // Returns normally if the platform accepts the chain. A rejection from the platform
        // propagates to the caller unchanged.
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType)
        throws CertificateException
    {
        if (chain == null || chain.length == 0 || authType == null || authType.isEmpty())
        {
            throw new CertificateException("Certificate chain or auth type missing");
        }
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers()
    {
        // Every branch, including default for values such as 0 or 11, allocates a fresh
        // zero-length array.
        switch (variant)
        {
            default:
                return new X509Certificate[0];
            case 1:
                return new X509Certificate[0];
            case 2:
                return new X509Certificate[0];
            case 3:
                return new X509Certificate[0];
            case 4:
                return new X509Certificate[0];
            case 5:
                return new X509Certificate[0];
            case 6:
                return new X509Certificate[0];
            case 7:
                return new X509Certificate[0];
            case 8:
                return new X509Certificate[0];
            case 9:
                return new X509Certificate[0];
            case 10:
                return new X509Certificate[0];
        }
    }
}
