/*
 * Token autocomplete field whose tokens are invite contacts. Each token is inflated from a layout,
 * shows the contact's name, and gets the normal background or the red one depending on whether the
 * contact's email matches the platform email pattern.
 */
package com.valrivio.fuzemeeting.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.data.InviteContact;
import com.tokenautocomplete.TokenCompleteTextView;

public class ContactsCompletionView extends TokenCompleteTextView
{
    public ContactsCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getViewForObject(Object object)
    {
        InviteContact contact = (InviteContact)object;

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        LinearLayout view = (LinearLayout)inflater.inflate(R.layout.contact_token, (ViewGroup)ContactsCompletionView.this.getParent(), false);
        if(isValidEmail(contact.getEmail()))
        	view.setBackgroundResource(R.drawable.token_background);
        else
        	view.setBackgroundResource(R.drawable.token_red_background);
        
        ((TextView)view.findViewById(R.id.contact_email)).setText(contact.getName());

        return view;
    }

    @Override
    protected Object defaultObject(String completionText)
    {
        return new InviteContact(completionText, completionText);
    }
    
    private boolean isValidEmail(CharSequence target) {
        // A null email counts as invalid.
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
    
}
