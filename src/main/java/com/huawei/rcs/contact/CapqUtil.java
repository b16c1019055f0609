/*
 * Builds per-contact RCS details (user flag, status code, note) from cached or queried phone
 * numbers plus the capability and presence maps held by CapabilityApi. One shared instance is made
 * by createInstance, which also fills the static appContext; the lookups that use the context
 * depend on that call having happened first, and getInstance returns null until then. getBuddyInfo
 * handles every number of a contact, while getRecommendBuddyInfo handles a single number. The
 * getStatus, getStatusByIM, getNote, isNoteDisplay and isRcsUser helpers turn RCS type, status and
 * relation codes into a status (255 when nothing applies) or a yes/no answer.
 */
package com.huawei.rcs.contact;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi.PhoneUtils;
import com.huawei.sci.SciCapq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CapqUtil 
{
    public static final int PLUGIN_ACTIVITY_ID = 2;

    private static CapqUtil instance = null;

    /**
     * Static and shared by every instance. The constructor sets it, so it holds whichever context
     * createInstance was given first.
     */
    private static Context appContext;

    private CapqUtil(Context paramContext)
    {
        appContext = paramContext;
    }

    /**
     * Only the first call creates the instance. Later calls are ignored along with their context.
     */
    public static synchronized void createInstance(Context paramContext)
    {
        if (instance == null)
        {
            instance = new CapqUtil(paramContext);
        }
    }

    /**
     * Returns null until createInstance has run.
     */
    public static synchronized CapqUtil getInstance()
    {
        return instance;
    }

    /**
     * Logs the URI and passes it straight to SciCapq. The two LLT helpers differ only in which
     * SciCapq call they make.
     */
    protected static void rmvOneBuddyForLLT(String paramString)
    {
        LogApi.d("Contact_CapqUtil", "rmvOneBuddyForLLT uri : " + paramString);
        SciCapq.rmvOneBuddyForLLT(paramString);
    }

    protected static void rmvOneRevokeForLLT(String paramString)
    {
        LogApi.d("Contact_CapqUtil", "rmvOneRevokeForLLT uri : " + paramString);
        SciCapq.rmvOneRevokeForLL(paramString);
    }

    /**
     * Walks every number of the contact and keeps the first decisive result. A type 0/2 capability
     * marks the user as RCS; with presence enabled it sets status 4, and a type-2 presence entry
     * whose capability status is not 4 sets status 0 and ends the loop. With presence disabled, a
     * type 0/2 capability sets status 0. A type 1 capability only gives status 0 when no type 0/2
     * number was seen. Example: number A has type 1 and number B has type 2 with presence on but
     * no presence entry, so the status stays 4.
     */
    public BuddyInfo getBuddyInfo(long paramLong)
    {
    	// Create a new BuddyInfo
		HashMap hashMap = new HashMap();
		BuddyInfo localBuddyInfo = new BuddyInfo(this);
		List localList1 = null;
		ArrayList localArrayList = null;
		int i = 0;
		try 
		{
            // The cache maps a contact id to a list of phone ids (cast to Long below), not to
            // number strings.
            ArrayList localArrayList1 = (ArrayList) ContactCache
                            .getInstance().getNumbersByContact().get(paramLong);
            // Query on local contact
            if (null == localArrayList1) 
            {
                Cursor localCursor = null;
                try 
                {
                    // Selects the contact's phone rows by its id, sorted by sort_key. DATA1 holds
                    // the raw number.
                    localCursor = appContext.getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    new String[] {ContactsContract.CommonDataKinds.Phone.DATA1,
                                     ContactsContract.CommonDataKinds.Phone.CONTACT_ID, 
                                     "sort_key" }, 
                                     ContactsContract.CommonDataKinds.Phone.CONTACT_ID + 
                                      "=" + paramLong, null, 
                                      "sort_key asc");

                    if ((localCursor != null) && (localCursor.moveToFirst())) 
                    {
                        int k = localCursor.getColumnIndex(ContactsContract.
                                        CommonDataKinds.Phone.DATA1);
                        localList1 = new ArrayList();
                        do 
                        {
                            String str1 = localCursor.getString(k);
                            // Numbers are normalised with phoneNumFomat before they are stored, so
                            // they match the form that getOnlyUri expects later.
                            localList1.add(PhoneUtils.phoneNumFomat(str1));
                        } while (localCursor.moveToNext());
                    }
                } 
                catch (Exception localException) 
                {
                    LogApi.e("Contact_CapqUtil", 
                                     "getBuddyInfo Exception " + localException);
                } 
                finally 
                {
                    if (localCursor != null) 
                    {
                        localCursor.close();
                    }
 
                }
                
                // Stays null if the query failed or matched no rows. The default BuddyInfo is
                // returned: not RCS, status 255.
                if (null == localList1) 
                {
                    LogApi.d("Contact_CapqUtil", "getBuddyInfo numberList(" + 
                                     paramLong + ") is null.");
                    return localBuddyInfo;
                }
                i = localList1.size();
            }
            else
            {
                // Iterates over a copy, so the count i and the indices used below stay fixed even
                // if the cached list changes.
                localArrayList = new ArrayList(localArrayList1);
                i = localArrayList.size();
            }
        }
        catch (Exception localException) 
        {
            LogApi.e("Contact_CapqUtil", "getBuddyInfo Exception1 " + localException);
            return localBuddyInfo;
        }
        // Set to 1 once a presence note has been taken, so only the first type-2 presence note is
        // kept.
        int j = 0;
        boolean isPcByPresence = false;
        boolean isRcsTypeOneFound = false;
        phoneLoop:
        for (int k = 0; k < i; k++) 
        {
            String str2 = null;
            if (localArrayList != null) 
            {
                long l;
                try
                {
                    // An entry that is not a Long ends the whole loop. Results gathered from
                    // earlier numbers are kept.
                    l = ((Long) localArrayList.get(k)).longValue();
                }
                catch (Exception localException) 
                {
                    LogApi.e("Contact_CapqUtil", "getBuddyInfo Exception2 " + localException);
                    break;
                }
                PhoneInfo localPhoneInfo = (PhoneInfo) 
                                ContactCache.getInstance().getPhoneInfos().get(l);
                if (null == localPhoneInfo)
                {
                    LogApi.d("Contact_CapqUtil", "getBuddyInfo boPhone(" + 
                                     k + ") is null.");
                    continue;
                }
                str2 = localPhoneInfo.getNumber();
            }
            else 
            {
                str2 = (String) localList1.get(k);
            }
            // Numbers whose unique URI is null or blank are skipped. The capability and presence
            // maps are keyed by this URI.
            String pcOnlyUri = PhoneUtils.getOnlyUri(str2);
            if ((null != pcOnlyUri) && (!pcOnlyUri.trim().equals("")))
            {
                Capability boCapability = (Capability) CapabilityApi.
                                getInstance(appContext).getCapabilities().get(pcOnlyUri);
                if (null != boCapability)
                {
                    switch (boCapability.getRcsType()) 
                    {
                        case 0:
                        case 2:
                            localBuddyInfo.setRcsUser(true);
                            if (ContactApi.isPresenceEnable()) 
                            {

                                localBuddyInfo.setStatus(4);
                                PresenceInfo presInfo = (PresenceInfo) 
                                                CapabilityApi.getInstance(appContext)
                                                                .getPres().get(pcOnlyUri);
                                if (null != presInfo) 
                                {
                                    if (presInfo.type == 2) 
                                    {
                                        if (j == 0) 
                                        {
                                            localBuddyInfo.setNote(presInfo.note);
                                            j = 1;
                                        }
                                        if (boCapability.getStatus() != 4)
                                        {
                                            localBuddyInfo.setStatus(0);
                                            isPcByPresence = true;
                                            // An online presence was found, so the remaining
                                            // numbers are not examined.
                                            break phoneLoop;
                                        }
                                    } 
                                }
                                else 
                                {
                                    LogApi.d("Contact_CapqUtil", 
                                                    "getBuddyInfo presInfo(" + str2 + 
                                                    ") is null, pcOnlyUri = " + pcOnlyUri);
                                }
                                // Records that a type 0/2 number decided the status even without
                                // an online presence, which keeps the type-1 fallback after the
                                // loop from forcing status 0.
                                isPcByPresence = true;
                                break;
                            }
                            localBuddyInfo.setStatus(0);
                            isPcByPresence = true;
                            break;
                        case 1:
                            isRcsTypeOneFound = true;
                            localBuddyInfo.setRcsUser(true);
                            break;
                    }
                }
            }
        }
        localBuddyInfo.setDomains(hashMap);
        // Applies only when no type 0/2 number was matched but a type 1 number was.
        if ((!isPcByPresence) && isRcsTypeOneFound) 
        {
            localBuddyInfo.setStatus(0);
        }
        return localBuddyInfo;
    }

    /**
     * Gives the default holder: not RCS, status 255, null note, empty domains.
     */
    public BuddyInfo getInvalidBuddyInfo()
    {
        return new BuddyInfo(this);
    }
    
    /**
     * Returns the relation's note only for RCS type 0 or 2 with relation 2. It returns null if
     * either argument is null.
     */
    public String getNote(Capability paramCapability, Relation paramRelation)
    {
        String str = null;
        if ((paramCapability != null) && (paramRelation != null))
        {
            switch (paramCapability.getRcsType()) 
            {
	            case 0:
	            case 2:
	                if (2 == paramRelation.getRelation())
	                {
	                    str = paramRelation.getNote();
	                }
	                break;
	            default:
	                break;
            }
        }
        return str;
    }

    /**
     * Returns the note of the first entry that passes isNoteDisplay and skips null entries.
     * Example: entries of (type 1, relation 2) then (type 2, relation 2) give the second entry's
     * note. A null list or no match gives null.
     */
    public String getNote(List contactInfoList)
    {
        String note = null;
        if (null != contactInfoList) 
        {    
            int count = contactInfoList.size();
            for (int i = 0; i < count; i++)
            {
                ContactInfo info = (ContactInfo) contactInfoList.get(i);
                if (null == info) 
                {
                    LogApi.d("Contact_CapqUtil", "getNote contactInfo(" + i + 
                                     ") is null.");
                    continue;
                }
                if (isNoteDisplay(info.getRcsType(), info.getRelation())) 
                {
                    note = info.getNote();
                    break;
                }
            }
        }
        return note;
    }

    /**
     * Single-number form of getBuddyInfo that does not check whether presence is enabled. For type
     * 0/2, status starts at 4 and becomes 0 only if there is a type-2 presence entry and the
     * capability status is not 4. Example: type 2, status 1, presence type 2 gives status 0 with
     * that note. Type 1 copies the capability status and clears the note. No capability returns
     * the defaults.
     */
    public BuddyInfo getRecommendBuddyInfo(String paramString)
    {
        BuddyInfo localBuddyInfo = new BuddyInfo(this);
        String pcOnlyUri = PhoneUtils.getOnlyUri(paramString);
        Capability capability = (Capability) CapabilityApi
                        .getInstance(appContext).getCapabilities().get(pcOnlyUri);
        if (capability != null) 
        {
            int status = capability.getStatus();
            switch (capability.getRcsType()) 
            {
	            case 0:
	            case 2:
	                localBuddyInfo.setRcsUser(true);
	                localBuddyInfo.setStatus(4);
	
	                PresenceInfo localPresInfo = (PresenceInfo) 
	                                CapabilityApi.getInstance(appContext).getPres()
	                                .get(pcOnlyUri);
	                if (localPresInfo != null) 
	                {
	                    if (localPresInfo.type == 2) 
	                    {
	                        // Written straight to the package-visible field. The note is taken
	                        // even when the status stays 4.
	                        localBuddyInfo.note = localPresInfo.note;
	                        if (status != 4)
	                        {
	                            localBuddyInfo.setStatus(0);
	                        }
	                    }
	                 }
	                break;
	            case 1:
	                localBuddyInfo.setRcsUser(true);
	                localBuddyInfo.setStatus(status);
	                localBuddyInfo.setNote(null);
	                break;
            }
        }
        else 
        {
            LogApi.d("Contact_CapqUtil", "getRecommendInfo boCapability(" + 
                             paramString + ") is null, pcOnlyUri = " + pcOnlyUri);
        }
        return localBuddyInfo;
    }

    /**
     * Returns 255 when no relation is given.
     */
    public int getRelation(Relation paramRelation)
    {
        int i = 255;
        if (null == paramRelation)
        {
            return i;
        }
        else
        {
             i = paramRelation.getRelation();
        }
        return i;
    }

    /**
     * Parallel to the Capability overload: paramInt1 takes the place of the RCS type, paramInt2
     * the status and paramInt3 the relation. For type 0/2 the result is 0 only when paramInt3 is 2
     * and paramInt2 is 0 to 3, otherwise 4. Type 1 gives 0 and any other type gives 255. Example:
     * (2, 5, 2) gives 4.
     */
    public int getStatus(int paramInt1, int paramInt2, int paramInt3)
    {
        int i = 255;
        switch (paramInt1) 
        {
	        case 0:
	        case 2:
	            i = 0;
	            if ((paramInt3 != 2) 
	                            || ((paramInt2 != 0) && (paramInt2 != 1) && 
	                                            (paramInt2 != 3) && (paramInt2 != 2))) 
	            {
	                i = 4;
	            }
	            // the raw status is used when private status is supported
	            i = CapabilityApi.getIsSuptPrvStatus() ? paramInt2 : i;
	            break;
	        case 1:
	            i = 0;
	            break;
        }
        return i;
    }

    /**
     * Same mapping as the int overload, with two differences: a null relation counts as "not 2",
     * and when presence is disabled a type 0/2 user always gets status 0. A null capability gives
     * 255.
     */
    public int getStatus(Capability paramCapability, Relation paramRelation)
    {
        int i = 255;
        if (paramCapability != null) 
        {
	        int j = paramCapability.getRcsType();
	        int k = paramCapability.getStatus();
	        switch (j) 
	        {
		        case 0:
		        case 2:
		            i = 0;
		            if (ContactApi.isPresenceEnable()) 
		            {
		                if ((paramRelation == null) || 
		                                (paramRelation.getRelation() != 2) || 
		                                ((k != 0) && (k != 1) && (k != 3) && 
		                                                (k != 2))) 
		                {
		                    i = 4;
		                }
		            	// the raw status is used when private status is supported
		                i = CapabilityApi.getIsSuptPrvStatus() ? k : i;
		            }
		            break;
		        case 1:
		            i = 0;
		            break;
	        }
        }
        return i;
    }

    /**
     * Unlike getStatus, there is no private-status override here, and type 1 returns paramInt2
     * unchanged rather than 0. Example: (1, 3, anything) gives 3, while (0, 3, 2) gives 0.
     */
    public int getStatusByIM(int paramInt1, int paramInt2, int paramInt3)
    {
        int i = 255;
        switch (paramInt1) 
        {
	        case 0:
	        case 2:
	            if ((paramInt3 != 2) 
	                            || ((paramInt2 != 0) && (paramInt2 != 1) && 
	                                            (paramInt2 != 3) && (paramInt2 != 2)))
	            {
	                i = 4;
	            }
	            else
	            {
	                i = 0;
	            }
	            break;
	        case 1:
	            i = paramInt2;
	            break;
        }
        return i;
    }

    /**
     * Capability form of getStatusByIM. A null relation gives 4 for type 0/2, and presence
     * enablement is not consulted. A null capability gives 255.
     */
    public int getStatusByIM(Capability paramCapability, Relation paramRelation)
    {
        int i = 255;
        if (paramCapability != null)
        {
            int j = paramCapability.getRcsType();
            int k = paramCapability.getStatus();
            switch (j) 
            {
            	case 0:
            	case 2:
		            if ((paramRelation == null) || 
		                            (paramRelation.getRelation() != 2) || 
		                            ((k != 0) && (k != 1) && (k != 3) && 
		                                            (k != 2)))
		            {
		                i = 4;
		            }
		            else
		            {
		                i = 0;
		            }
		            break;
		        case 1:
		        	i = k;
		        	break;
            }
        }
        return i;
    }

    /**
     * True only for RCS type 0 or 2 combined with relation 2. This is the same rule the
     * Capability/Relation getNote applies.
     */
    protected boolean isNoteDisplay(int paramInt1, int paramInt2)
    {
        boolean bool = false;
        switch (paramInt1) 
        {
	        case 0:
	        case 2:
	            if (2 == paramInt2)
	            {
	                bool = true;
	            }
	            break;
        }
        return bool;
    }

    /**
     * Type codes 0, 1 and 2 count as RCS users. Any other value, including the 255 default, does
     * not.
     */
    public boolean isRcsUser(int paramInt)
    {
        switch (paramInt) 
        {
        	case 0:
        	case 1:
        	case 2:
        		return true;
        	default:
        		return false;
        }
    }

    public boolean isRcsUser(Capability paramCapability)
    {
        // A null capability counts as not an RCS user.
        if (paramCapability != null)
        {
            switch (paramCapability.getRcsType()) 
            {
	            case 0:
	            case 1:
	            case 2:
                return true;
            }
        } 
        return false;
    }

    /**
     * Mutable result holder. Its defaults (not RCS, status 255, null note, empty domains) are what
     * callers see when a lookup finds nothing. The CapqUtil constructor argument is ignored.
     */
    public static final class BuddyInfo 
    {
        private boolean isRcsUser = false;
        private int status = 255;
        /**
         * Package-visible so getRecommendBuddyInfo can assign it directly, bypassing setNote.
         */
        String note = null;
        private HashMap domains = new HashMap();

        public BuddyInfo(CapqUtil capq) 
        {
        }

        /**
         * Returns the stored map itself, so changes made by the caller show up in this holder.
         */
        public final HashMap getDomains() 
        {
            return this.domains;
        }

        public final String getNote() 
        {
            return this.note;
        }

        public final int getStatus() 
        {
            return this.status;
        }

        public final boolean isRcsUser() 
        {
            return this.isRcsUser;
        }

        public final void setDomains(HashMap domains) 
        {
            this.domains = domains;
        }

        public final void setNote(String note) 
        {
            this.note = note;
        }

        public final void setRcsUser(boolean isRcsUser) 
        {
            this.isRcsUser = isRcsUser;
        }

        public final void setStatus(int status) 
        {
            this.status = status;
        }
    }
}
