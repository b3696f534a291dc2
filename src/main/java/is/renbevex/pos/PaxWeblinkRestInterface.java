/*
 * Retrofit calls for the terminal's HTTP API, under POSitiveWebLink/1.0.0. A transaction is
 * started with POST, then read or cancelled by its uti. Each call names the terminal with a tid
 * query parameter. Only pair sends no Authorization header; its response supplies the token.
 */
package is.renbevex.pos;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaxWeblinkRestInterface {
    @GET("POSitiveWebLink/1.0.0/transaction")
    Call<PaxWeblinkTransactionResult> getTransaction(@Header("Authorization") String authorization, @Query("uti") String uti, @Query("tid") String tid);

    @POST("POSitiveWebLink/1.0.0/transaction")
    Call<PaxTransactionRequestResult> initiatePayment(@Header("Authorization") String authorization, @Body PaxWeblinkTransactionRequest paxTransactionRequest, @Query("tid") String tid);

    @DELETE("POSitiveWebLink/1.0.0/transaction")
    Call<PaxWeblinkTransactionResult> cancelTransaction(@Header("Authorization") String authorization, @Query("uti") String uti, @Query("tid") String tid);

    @GET("POSitiveWebLink/1.0.0/pair")
    Call<PaxWeblinkPairingResult> pair(@Query("pairingCode") String pairingCode, @Query("tid") String tid);
}
