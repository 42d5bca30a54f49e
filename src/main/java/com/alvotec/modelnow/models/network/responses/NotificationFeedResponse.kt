/*
 * Models a list of notification alerts parsed by Gson from the JSON keys named in @SerializedName,
 * with a total count beside the list. Each Alert carries a raw type string. NotificationType lists
 * the known strings, each paired with a colour and a label resource, and returnRightValue turns a
 * string into its matching constant.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.R
import com.alvotec.modelnow.models.network.Image
import java.util.Date

data class NotificationFeedResponse(

	@SerializedName("alerts")
	val alerts : List<Alert>?,
	@SerializedName("total")
	val total : Int?) {
	data class Alert (

		@SerializedName("avatar")
		val avatar : Image?,
		@SerializedName("casting_id")
		val castingId : String?,
		@SerializedName("thread_id")
		val threadId : String?,
		@SerializedName("created_at")
		val createdAt : Date?,
		@SerializedName("id")
		val id : String?,
		@SerializedName("image_height")
		val imageHeight : Int?,
		@SerializedName("image_width")
		val imageWidth : Int?,
		@SerializedName("is_read")
		val isRead : Boolean?,
		@SerializedName("sender_id")
		val senderId : String?,
		@SerializedName("sender_is_premium")
		val senderIsPremium : Boolean?,
		@SerializedName("sender_name")
		val senderName : String?,
		@SerializedName("sender_type")
		val senderType : String?,
		@SerializedName("title")
		val title : String?,
		@SerializedName("type")
		val type : String?
	){
		/**
		 * colorRes and nameRes default to -1, but all four constants pass both resources, so no
		 * entry here uses the default.
		 */
		enum class NotificationType(val value: String, val colorRes: Int = -1, val nameRes: Int = -1){
			INVITE("invite", R.color.label_blue, R.string.invited),
			CONFIRMED("confirmed", R.color.label_green, R.string.confirmed),
			ACCEPTED("accepted", R.color.label_yellow, R.string.accepted),
			APPLIED("applied", R.color.label_red, R.string.applied)
		}

		/**
		 * Scans the constants in declaration order and returns the first whose value equals type
		 * exactly, case included: "confirmed" gives CONFIRMED, while "Confirmed" or null gives
		 * null.
		 */
		fun returnRightValue(type : String?): NotificationType? {
			if(type != null){
				for (i in NotificationType.values()){
					if(i.value == type){
						return i
					}
				}
			}else{
				return null
			}
			return null
		}
	}
}
