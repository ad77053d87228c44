/*
 * Client-side binder proxy for an account accessor interface. getAccount sends the request from
 * obtainData as transaction code 2, decodes an Account from the reply with Account.CREATOR, and
 * recycles the reply before returning.
 */
package app.account;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.ParcelCodec;

import gmsinternal.AccountAccessor;

public final class AccountAccessorProxy extends BaseProxy implements AccountAccessor {
   public AccountAccessorProxy(IBinder binder) {
      super(binder, "com.google.android.gms.common.internal.IAccountAccessor");
   }

   @Override
   public final Account getAccount() throws RemoteException {
      Parcel reply = this.transact(this.obtainData(), 2);
      Account account = ParcelCodec.readParcelable(reply, Account.CREATOR);
      reply.recycle();
      return account;
   }
}
