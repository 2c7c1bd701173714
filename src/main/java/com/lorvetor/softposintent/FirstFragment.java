/*
 * Builds a payment request from the amount and currency the user types, and sends it as an
 * implicit intent with the action "com.lorvetor.charge.money" and a random transaction id. It then
 * prints whatever reply comes back. The view binding created in onCreateView is shared by the
 * click handler and the result callback set up in onViewCreated, and is cleared in onDestroyView.
 * The result launcher is registered before the click listener is attached, so a tap can always
 * launch it.
 */
package com.lorvetor.softposintent;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorvetor.softposintent.databinding.FragmentBinding;

import java.util.UUID;

public class FirstFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView, which is when both callbacks below are
     * used.
     */
    private FragmentBinding binding;
    private ActivityResultLauncher<Intent> startForResult;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The callback prints the result code, then whichever of the four known string extras the
        // reply carries; a reply with no data intent shows only the result line.
        startForResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Intent intent = result.getData();
                    StringBuilder text = new StringBuilder("result: " + ActivityResult.resultCodeToString(result.getResultCode()) + "\n");
                    if (intent != null) {
                        if (intent.hasExtra("trxId")) {
                            text.append("trxId: ").append(intent.getStringExtra("trxId")).append("\n");
                        }
                        if (intent.hasExtra("status")) {
                            text.append("status: ").append(intent.getStringExtra("status")).append("\n");
                        }
                        if (intent.hasExtra("errorMessage")) {
                            text.append("errorMessage: ").append(intent.getStringExtra("errorMessage")).append("\n");
                        }

                        if (intent.hasExtra("transactionId")) {
                            text.append("transactionId: ").append(intent.getStringExtra("transactionId")).append("\n");
                        }
                    }
                    binding.textview.setText(text.toString());
                });

        // Each tap builds a fresh intent and bundle with a new random UUID as trxId, so every
        // request gets its own id.
        binding.button.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("com.lorvetor.charge.money");
            Bundle extras = new Bundle();
            // An empty or non-numeric amount is shown as an error and nothing is sent.
            try {
                // Float.parseFloat trims surrounding whitespace and accepts exponent forms, so "
                // 1e2 " is sent as 100.0f.
                extras.putFloat("amount", Float.parseFloat(binding.amount.getText().toString()));
            } catch (NumberFormatException e) {
                binding.textview.setText("error: " + e.getMessage() + "\n");
                return;
            }
            extras.putString("currency", binding.currency.getText().toString());
            extras.putString("trxId", UUID.randomUUID().toString());
            intent.putExtras(extras);
            try {
                // If no installed activity handles the action, the launch throws and its message
                // is shown in place of a reply.
                startForResult.launch(intent);
            } catch (ActivityNotFoundException e) {
                binding.textview.setText("error: " + e.getMessage() + "\n");
            }
        });

        binding.amount.setText("100.0");
        binding.currency.setText("HUF");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the view hierarchy be collected while the fragment itself
        // can outlive its view.
        binding = null;
    }

}
