/*
 * Reads the device contacts that have phone numbers and turns each cleaned number into a
 * ContactReadItem. The first pass over the Contacts data cursor merges rows into one
 * ContactReadInternalItem per contact_id, holding the name, the thumbnail and the numbers that
 * pass the checks; rejected numbers go to ContactErrorReporter, and a row that throws is counted
 * in the given ContactSyncTracker. The second pass parses each number with a region from the
 * priority_region setting, the SIM country or RegionProvider. It then keeps one item per national
 * number, in cursor order, which follows sort_key.
 */
package app.feed

import Y.ACallableS0S1000000_1

import android.annotation.SuppressLint
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils

import com.bytedance.ies.abmock.SettingsManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

import java.util.Locale

object ContactLoader {
    @SuppressLint("Range")
    fun loadContacts(stats: ContactSyncTracker): List<ContactReadItem> {
        // Selects only rows whose contact has a phone number, sorted by sort_key, so the
        // LinkedHashMap below keeps that order.
        val cursor = PlayerKitAppContext.application.contentResolver.query(ContactsContract.Data.CONTENT_URI, arrayOf("contact_id", "display_name", "mimetype", "data1", "photo_thumb_uri"), "has_phone_number=?", arrayOf("1"), "sort_key")
        // A null or empty cursor yields an empty list; close is only called when the cursor
        // exists.
        if (cursor == null || cursor.getCount() == 0) {
            cursor?.close()
            return emptyList()
        } else {
            val newMap = LinkedHashMap<String, ContactReadInternalItem>()
            while (cursor.moveToNext()) {
                try {
                    val contactId = cursor.getString(cursor.getColumnIndex("contact_id"))
                    if (contactId == null) {
                        continue
                    }

                    // A contact has one data row per mimetype, so several rows share a contact_id
                    // and are merged here into one item.
                    val contactNumber = newMap.getOrPut(contactId) { ContactReadInternalItem() }
                    // The name is taken from the first row that meets an empty name; later rows
                    // never overwrite it.
                    if (contactNumber.displayName.length == 0) {
                        val displayName = cursor.getString(cursor.getColumnIndex("display_name"))
                        contactNumber.displayName = displayName
                    }

                    when (cursor.getString(cursor.getColumnIndex("mimetype"))) {
                        "vnd.android.cursor.item/photo" -> {
                            // Only the first thumbnail URI seen for a contact is kept.
                            if (contactNumber.photoUri == null) {
                                val photoUri = cursor.getString(cursor.getColumnIndex("photo_thumb_uri"))
                                contactNumber.photoUri = photoUri
                            }
                        }
                        "vnd.android.cursor.item/phone_v2" -> {
                            val number = cursor.getString(cursor.getColumnIndex("data1"))
                            // A null or empty value makes intent 1 and rawNumber null, so the
                            // error is reported, numeric stays empty and nothing is added.
                            val intent = if (number != null && number.length != 0) 0 else 1
                            val rawNumber = if (intent == 0) number else null
                            var numeric = ""
                            if (rawNumber == null) {
                                ContactErrorReporter.reportError("origin phone number is empty", number, "", "", "")
                            } else {
                                val trimmed = rawNumber.trim { it <= ' ' }
                                // Android's normalizeNumber strips formatting such as spaces and
                                // dashes; if nothing is left the number is reported and dropped.
                                val normalized = PhoneNumberUtils.normalizeNumber(trimmed)
                                numeric = if (normalized == null || normalized.isEmpty()) {
                                    ContactErrorReporter.reportError("after removing illegal characters, origin phone number is empty", trimmed, "", "", "")
                                    ""
                                } else normalized
                            }


                            if (numeric.isNotEmpty()) {
                                // The leading '+' is taken from the raw value after trimming
                                val first: Char? = number?.trim { it <= ' ' }?.getOrNull(0)
                                // A number written with '+' only has to pass libphonenumber's
                                // isPossibleNumber with no default region. Without '+' it needs 2
                                // to 17 characters matching ContactPhoneParser.digitsPattern, so
                                // "5550100" passes the length check and a single digit fails.
                                if (first != null && first == '+') {

                                    if (!PhoneNumberUtil.getInstance().isPossibleNumber(numeric, null)) {
                                        ContactErrorReporter.reportError("origin phone number is not possible number", numeric, "", "", "")
                                        numeric = ""
                                    }
                                } else {
                                    var isIllegal = true
                                    if (numeric.length in 2..17 && ContactPhoneParser.digitsPattern.matcher(numeric).matches()) {
                                        isIllegal = false
                                    }

                                    if (isIllegal) {
                                        ContactErrorReporter.reportError("origin phone number is illegal", numeric, "", "", "")
                                        numeric = ""
                                    }
                                }
                            }

                            if (numeric.length > 0) {
                                contactNumber.phoneNumbers.add(numeric)
                            }
                        }
                    }

                } catch (e : Exception) {
                    // The failing row is skipped, its message and the index count go to stats, and
                    // a background log task is scheduled only while the shared
                    // ContactErrorReporter.pendingCount stays at 3 or below, counting across
                    // calls.
                    stats.recordedNames.add(e.message)
                    stats.index++
                    val reason = e.message
                    if (++ContactErrorReporter.pendingCount <= 3) {
                        TaskExecutor.execute(ACallableS0S1000000_1(reason, 5), AppEventLogger.getExecutor(), null)
                    }
                }
            }

            cursor.close()
            // Keyed by the national number, so the first contact holding a number wins
            val contactList = LinkedHashMap<String, ContactReadItem>()
            for (item in newMap.values) {
                // Contacts without a name or without any accepted number produce no items.
                if (item.displayName.length > 0 && item.phoneNumbers.isNotEmpty()) {
                    for (number in item.phoneNumbers) {
                        val parsedNumber = if (number.isEmpty()) {
                            null
                        } else {
                            var phoneNumber: Phonenumber.PhoneNumber? = null

                            SettingsManager.getInstance()
                            // A non-empty priority_region is used with the false flag; otherwise
                            // the uppercased SIM country is used with the true flag. If either
                            // parse gives null, RegionProvider's region is tried as a last
                            // attempt.
                            val stringValue = SettingsManager.getString("priority_region", "").uppercase()
                            if(stringValue .isEmpty()) {
                                phoneNumber = ContactPhoneParser.parsePhoneNumber(number, ContactPhoneParser.getSimCountryCode().uppercase(Locale.US), true)
                            } else {
                                phoneNumber = ContactPhoneParser.parsePhoneNumber(number, stringValue, false)
                            }

                            if (phoneNumber == null) {
                                phoneNumber = ContactPhoneParser.parsePhoneNumber(number, RegionProvider.getRegion(), false)
                            }

                            phoneNumber
                        }

                        // The key is the parsed national number, or the cleaned raw text when
                        // parsing failed, so the same national number under two country codes also
                        // collapses to one entry.
                        val phoneKey = parsedNumber?.nationalNumber?.toString() ?: number
                        val formattedPhone = if (parsedNumber == null) {
                            number
                        } else {
                            (if (parsedNumber.countryCode == 86) parsedNumber.nationalNumber.toString() else PhoneNumberUtil.getInstance().format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.E164)) ?: number
                        }
                        // Records how the country code was found; an unparsed number gets 0 and an
                        // unknown source -2.
                        val sourceType: Int = when (parsedNumber?.countryCodeSource) {
                            null -> 0
                            Phonenumber.PhoneNumber.CountryCodeSource.UNSPECIFIED -> -1
                            Phonenumber.PhoneNumber.CountryCodeSource.FROM_NUMBER_WITH_PLUS_SIGN -> 1
                            Phonenumber.PhoneNumber.CountryCodeSource.FROM_DEFAULT_COUNTRY -> 20
                            Phonenumber.PhoneNumber.CountryCodeSource.FROM_NUMBER_WITHOUT_PLUS_SIGN -> 10
                            Phonenumber.PhoneNumber.CountryCodeSource.FROM_NUMBER_WITH_IDD -> 5
                            else -> -2
                        }
                        if (!contactList.containsKey(phoneKey)) {
                            contactList[phoneKey] = ContactReadItem(item.displayName, number, phoneKey, formattedPhone, item.photoUri, parsedNumber?.countryCode?.toString(), sourceType, 0.toByte())
                        }
                    }
                }
            }


            return UrlListUtils.toList(contactList.values)
        }
    }
}
