/*
 * Maps the device's default time zone to a numeric code from a table of zones numbered 1 to 72.
 * Each row holds the code, an offset with a colon, the offset in SimpleDateFormat "Z" form and a
 * list of place names. getZoneCode formats the current offset, then scores rows by how many parts
 * of the zone id appear in their place names, keeping the best row whose offset matches. Without
 * such a match it takes the first row with the same offset, and otherwise returns 25.
 */
package com.huawei.xs.widget.base.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeZoneUtil
{
  /**
   * SimpleDateFormat is not thread-safe and this one instance has its time zone reset on every
   * call, which is why getZoneCode is synchronized.
   */
  private static final SimpleDateFormat offsetFormat = new SimpleDateFormat("Z");
  /**
   * Codes 25 and 26 appear three times with different colon forms; getZoneCode reads only columns
   * 0, 2 and 3, and all six rows carry "0000" in column 2.
   */
  private static final String[][] zoneTable = {
		  {"1", "-12:00", "-1200", "Eniwetok, Kwajalein"},
		  {"2", "-11:00", "-1100", "Midway Island, Samoa"}, 
		  {"3", "-10:00", "-1000", "Hawaii"}, {"4", "-09:00", "-0900", "Alaska"}, 
		  {"5", "-08:00", "-0800", "Pacific Time(US&Canada);Tijuana"}, 
		  {"6", "-07:00", "-0700", "Arizona"}, 
		  {"7", "-07:00", "-0700", "Mountain Time(US&Canada)"}, 
		  {"8", "-06:00", "-0600", "Central America"}, 
		  {"9", "-06:00", "-0600", "Central Time(US&Canada)"}, 
		  {"10", "-06:00", "-0600", "Mexico City"}, 
		  {"11", "-06:00", "-0600", "Saskatchewan"}, 
		  {"12", "-05:00", "-0500", "Bogota, Lima, Quito"}, 
		  {"13", "-05:00", "-0500", "Eastern Time(US&Canada)"}, 
		  {"14", "-05:00", "-0500", "Indiana(East)"}, 
		  {"15", "-04:00", "-0400", "Atlantic time(Canada)"}, 
		  {"16", "-04:00", "-0400", "Caracas, La Paz"}, 
		  {"17", "-04:00", "-0400", "Santiago"}, 
		  {"18", "-03:30", "-0330", "Newfoundland"}, {"19", "-03:00", "-0300", "Brasilia"}, 
		  {"20", "-03:00", "-0300", "Buenos Aires, Georgetown"}, 
		  {"21", "-03:00", "-0300", "Greenland"}, 
		  {"22", "-02:00", "-0200", "Mid+Atlantic"}, 
		  {"23", "-01:00", "-0100", "Azores"}, 
		  {"24", "-01:00", "-0100", "Cape Verde Is."}, 
		  {"25", "", "0000", "Casablanca, Monrovia"}, 
		  {"26", "", "0000", "Greenwich Mean Time:Dublin, Edinburgh, Lisbon, London"}, 
		  {"25", "00:00", "0000", "Casablanca, Monrovia"}, 
		  {"26", "00:00", "0000", "Greenwich Mean Time:Dublin, Edinburgh, Lisbon, London"}, 
		  {"25", "0", "0000", "Casablanca, Monrovia"}, 
		  {"26", "0", "0000", "Greenwich Mean Time:Dublin, Edinburgh, Lisbon, London"}, 
		  {"27", "+01:00", "+0100", "Amsterdam, Berlin, Bern, Rome, Stockholm, Vienna"}, 
		  {"28", "+01:00", "+0100", "Belgrade, Bratislava, Budapest, Ljubljana, Prague"}, 
		  {"29", "+01:00", "+0100", "Brussels, Copenhagen, Madrid, Paris"}, 
		  {"30", "+01:00", "+0100", "Sarajevo, Skopje, Sofija, Vilnius, Warsaw, Zagreb"}, 
		  {"31", "+01:00", "+0100", "West Central Africa"}, 
		  {"32", "+02:00", "+0200", "Athens, Istanbul, Minsk"}, 
		  {"33", "+02:00", "+0200", "Bucharest"}, 
		  {"34", "+02:00", "+0200", "Cairo"}, 
		  {"35", "+02:00", "+0200", "Harare, Pretoria"}, 
		  {"36", "+02:00", "+0200", "Helsinki, Riga, Tallinn"}, 
		  {"37", "+02:00", "+0200", "Jerusalem"}, 
		  {"38", "+03:00", "+0300", "Baghdad"}, 
		  {"39", "+03:00", "+0300", "Kuwait, Riyadh"}, 
		  {"40", "+03:00", "+0300", "Moscow, St. Petersburg, Volgograd"}, 
		  {"41", "+03:00", "+0300", "Nairobi"}, 
		  {"42", "+03:30", "+0330", "Tehran"}, 
		  {"43", "+04:00", "+0400", "Abu Dhabi, Muscat"}, 
		  {"44", "+04:00", "+0400", "Baku, Tbilisi, Yerevan"}, 
		  {"45", "+04:30", "+0430", "Kabul"}, 
		  {"46", "+05:00", "+0500", "Ekaterinburg"}, 
		  {"47", "+05:00", "+0500", "Islamabad, Karachi, Tashkent"}, 
		  {"48", "+05:30", "+0530", "Calcutta, Chennai, Mumbai, New Delhi"}, 
		  {"49", "+05:45", "+0545", "Kathmandu"}, 
		  {"50", "+06:00", "+0600", "Almaty, Novosibirsk"}, 
		  {"51", "+06:00", "+0600", "Astana, Dhaka"}, 
		  {"52", "+06:00", "+0600", "Sri Jayawardenepura"}, 
		  {"53", "+06:30", "+0630", "Rangoon"}, 
		  {"54", "+07:00", "+0700", "Bangkok, Hanoi, Jakarta"}, 
		  {"55", "+07:00", "+0700", "Krasnoyarsk"}, 
		  {"56", "+08:00", "+0800", "Beijing, Chongqing, Hong Kong, Urumqi, Taipei"}, 
		  {"57", "+08:00", "+0800", "Irkutsk, Ulaan Bataar"}, 
		  {"58", "+08:00", "+0800", "Kuala Lumpur, Singapore"}, 
		  {"59", "+08:00", "+0800", "Perth"}, 
		  {"60", "+09:00", "+0900", "Osaka, Sapporo, Tokyo"}, 
		  {"61", "+09:00", "+0900", "Seoul"}, 
		  {"62", "+09:00", "+0900", "Yakutsk"}, 
		  {"63", "+09:30", "+0930", "Adelaide"}, 
		  {"64", "+09:30", "+0930", "Darwin"}, 
		  {"65", "+10:00", "+1000", "Brisbane"}, 
		  {"66", "+10:00", "+1000", "Canberra, Melbourne, Sydney"}, 
		  {"67", "+10:00", "+1000", "Guam, Port Moresby"}, 
		  {"68", "+10:00", "+1000", "Hobart"}, 
		  {"69", "+10:00", "+1000", "Vladivostok"}, 
		  {"70", "+11:00", "+1100", "Magadan, Solomon Is., New Caledonia"}, 
		  {"71", "+12:00", "+1200", "Auckland, Welington"}, 
		  {"72", "+12:00", "+1200", "Fiji, Kamchatka, Marshall Is."}};
  
  public static synchronized int getZoneCode()
  {
    // 25 is returned when no row's offset matches.
    int zoneCode = 25;
    
    TimeZone tz = TimeZone.getDefault();
    String zoneId = tz.getID();
    offsetFormat.setTimeZone(tz);
    // Pattern "Z" prints offsets like "+0800" or "-0330" for the current moment, so daylight
    // saving counts; UTC prints "+0000", rewritten to match the table's "0000".
    String offset = offsetFormat.format(new Date()).replace("+0000", "0000");
    
    // Best count of zone id parts found in a row's city list with a matching offset
    int result = 0;
    if (!TextUtils.isEmpty(zoneId)) {
      for (int i = 0; i < zoneTable.length; i++)
      {
        int weight = 0;
        String zoneInfo = zoneTable[i][3];
        // The class splits on comma, slash, backslash and space; "Asia/Tokyo" gives "Asia" and
        // "Tokyo", and "Tokyo" scores 1 in row 60, whose offset "+0900" matches, so the result is
        // 60.
        String[] ids = zoneId.split("[,/,\\\\, ]");
        if ((ids != null) && (ids.length > 0)) {
          for (int j = 0; j < ids.length; j++)
          {
            String id = ids[j];
            // contains is a case-sensitive substring test, so a short part can also match inside a
            // longer place name.
            if ((!TextUtils.isEmpty(id)) && (zoneInfo.contains(id))) {
              weight++;
            }
          }
        }
        // The strict greater-than keeps the earliest row on a tie in weight.
        if ((weight > 0) && 
          (weight > result) && (zoneTable[i][2].equals(offset))) {
          result = weight;
          zoneCode = Integer.parseInt(zoneTable[i][0]);
        }
      }
    }
    if (result > 0) {
      return zoneCode;
    }
    // Example: "America/New_York" in winter gives "-0500"; "America" hits row 8 but its offset is
    // "-0600", so this loop picks the first "-0500" row, 12.
    for (int i = 0; i < zoneTable.length; i++) {
      if (zoneTable[i][2].equals(offset))
      {
        zoneCode = Integer.parseInt(zoneTable[i][0]);
        break;
      }
    }
    // An offset missing from the table, such as "+1300", keeps the default 25.
    return zoneCode;
  }
}
