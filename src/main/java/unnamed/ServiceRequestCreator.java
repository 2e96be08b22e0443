package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ServiceRequestCreator implements Parcelable.Creator {
	public static void writeToParcel(ServiceRequest serviceRequest, Parcel parcel, int flags) {
		int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
		int version = serviceRequest.version;
		parcel.writeInt(262145);
		parcel.writeInt(version);
		int serviceId = serviceRequest.serviceId;
		parcel.writeInt(262146);
		parcel.writeInt(serviceId);
		int clientLibraryVersion = serviceRequest.clientLibraryVersion;
		parcel.writeInt(262147);
		parcel.writeInt(clientLibraryVersion);
		SafeParcelWriter.writeString(parcel, 4, serviceRequest.callingPackage, false);
		SafeParcelWriter.writeIBinder(parcel, 5, serviceRequest.accountAccessor, false);
		SafeParcelWriter.writeTypedArray(parcel, 6, serviceRequest.scopes, flags, false);
		SafeParcelWriter.writeBundle(parcel, 7, serviceRequest.extras, false);
		SafeParcelWriter.writeParcelable(parcel, 8, serviceRequest.account, flags, false);
		SafeParcelWriter.writeTypedArray(parcel, 10, serviceRequest.defaultFeatures, flags, false);
		SafeParcelWriter.writeTypedArray(parcel, 11, serviceRequest.apiFeatures, flags, false);
		int telemetry = serviceRequest.requestingTelemetryConfiguration ? 1 : 0;
		parcel.writeInt(262156);
		parcel.writeInt(telemetry);
		int invocationId = serviceRequest.methodInvocationId;
		parcel.writeInt(262157);
		parcel.writeInt(invocationId);
		int attribution = serviceRequest.includeAttribution ? 1 : 0;
		parcel.writeInt(262158);
		parcel.writeInt(attribution);
		SafeParcelWriter.writeString(parcel, 15, serviceRequest.attributionTag, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int version = 0;
		int serviceId = 0;
		int clientLibraryVersion = 0;
		boolean requestingTelemetryConfiguration = false;
		int methodInvocationId = 0;
		boolean includeAttribution = false;
		String callingPackage = null;
		IBinder accountAccessor = null;
		Scope[] scopes = null;
		Bundle extras = null;
		Account account = null;
		Feature[] defaultFeatures = null;
		Feature[] apiFeatures = null;
		String attributionTag = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch ((char) header) {
			case '\u0001':
				version = SafeParcelReader.readInt(parcel, header);
				continue;
			case '\u0002':
				serviceId = SafeParcelReader.readInt(parcel, header);
				continue;
			case '\u0003':
				clientLibraryVersion = SafeParcelReader.readInt(parcel, header);
				continue;
			case '\u0004':
				callingPackage = SafeParcelReader.createString(parcel, header);
				continue;
			case '\u0005':
				accountAccessor = SafeParcelReader.readIBinder(parcel, header);
				continue;
			case '\u0006':
				scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
				continue;
			case '\u0007':
				extras = SafeParcelReader.createBundle(parcel, header);
				continue;
			case '\b':
				account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
				continue;
			case '\n':
				defaultFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
				continue;
			case '\u000b':
				apiFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
				continue;
			case '\f':
				requestingTelemetryConfiguration = SafeParcelReader.readBoolean(parcel, header);
				continue;
			case '\r':
				methodInvocationId = SafeParcelReader.readInt(parcel, header);
				continue;
			case '\u000e':
				includeAttribution = SafeParcelReader.readBoolean(parcel, header);
				continue;
			case '\u000f':
				attributionTag = SafeParcelReader.createString(parcel, header);
				continue;
			default:
				SafeParcelReader.skipUnknownField(parcel, header);
				continue;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new ServiceRequest(version, serviceId, clientLibraryVersion, callingPackage, accountAccessor, scopes, extras, account, defaultFeatures, apiFeatures, requestingTelemetryConfiguration, methodInvocationId, includeAttribution, attributionTag);
	}
	
	@Override
	public final Object[] newArray(int i) {
		return new ServiceRequest[i];
	}
}
