package com.obtetor.chatui.assess;

import com.obtetor.chatui.domain.User;
import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * Reports a new User for the saved name once the Parse save finishes.
 */
class ParseSaveCallback implements SaveCallback {

		final UserLookupCallback parent;

		ParseSaveCallback(UserLookupCallback parent) {
			this.parent = parent;
		}

		@Override
		public void done(ParseException e) {
			// The callback is called only when the save succeeded.
			if(e == null){
				parent.callback.onSuccess(new User(parent.username));
			}
			
		}	
	}
